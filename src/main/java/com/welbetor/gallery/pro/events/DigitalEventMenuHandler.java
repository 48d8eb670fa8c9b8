package com.welbetor.gallery.pro.events;

import android.view.MenuItem;

import androidx.appcompat.widget.w1_2;

import actions.ActionCallback;

/**
 * Acts as both a menu-item click listener and an ActionCallback for the same DigitalEvent.
 */
public final class DigitalEventMenuHandler implements w1_2, ActionCallback {
    public final DigitalEvent event;

    public DigitalEventMenuHandler(DigitalEvent digitalEvent) {
        this.event = digitalEvent;
    }

    @Override
    public void onAction() {
        DigitalEvent.handleAction(this.event);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return DigitalEvent.handleMenuItemClick(this.event, menuItem);
    }
}
