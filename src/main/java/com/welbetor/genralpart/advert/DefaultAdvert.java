/*
 * Base activity that bundles ad display and leaving the app for its subclasses. Banners go to the
 * shared AdFacade instance inside a BannerContainer built around the caller's layout.
 * Interstitials go through InterstitialsHelper, with the dismissal callback wrapped in a
 * CallableAction. A static helper runs any Callable, prints any exception it throws and hands back
 * Unit.INSTANCE.
 */
package com.welbetor.genralpart.advert;

import dispatch.CallableAction;

import ads.AdFacade;

import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import banner.AdSizeProvider;
import banner.BannerContainer;
import banner.BannerSettings;

import com.welbetor.genralpart.utils.InterstitialsHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Callable;

public class DefaultAdvert extends AppCompatActivity {
    //Intersitial
    public static Unit runCallable(Callable callable) {
        // The Callable's own result is dropped, and Unit.INSTANCE comes back even when call()
        // throws.
        return runAndReturnUnit(callable);
    }

    private static Unit runAndReturnUnit(Callable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

    /**
     * Opening the home screen as a new task and then calling finish() closes only this activity.
     */
    public void exitApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    //Banner
    public void showBanner(AppCompatActivity ctx, final ViewGroup layout) {
        // The settings pair a new AdSizeProvider with null, and the facade's last argument is also
        // null.
        AdFacade.INSTANCE.showBanner(ctx, new BannerContainer(layout , new BannerSettings(new AdSizeProvider(),
                null)),
                null);
    }

    //Banner Main
    public void showBannerMain(AppCompatActivity ctx, final ViewGroup layout) {
        // Builds the same container and makes the same facade call as showBanner.
        AdFacade.INSTANCE.showBanner(ctx, new BannerContainer(layout , new BannerSettings(new AdSizeProvider(),
                        null)),
                null);
    }

    public void showInterstitialAd(Activity act, Callable<Void> onDialogDismissed) {
        // Only an AppCompatActivity can host the interstitial. For any other activity no ad is shown, and the
        // dismissal callback runs at once so the caller's follow-up still happens. Its exceptions
        // are printed, not rethrown.
        if (act instanceof AppCompatActivity) {
            // The helper receives the callback wrapped in a CallableAction with selector 1, not
            // the bare Callable.
            InterstitialsHelper.showInterstitial((AppCompatActivity) act, new CallableAction(onDialogDismissed, 1));
        } else {
            try {
                onDialogDismissed.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
