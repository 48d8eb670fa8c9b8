package com.welbetor.genralpart.events;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welbetor.genralpart.extensions.ActivityKt;
import com.welbetor.genralpart.extensions.ContextKt;

/**
 * Subclasses put their setup in initActivity, which onCreate calls only after the sideloading
 * check lets it through.
 */
public abstract class OrdinarySwashEvent extends AppCompatActivity {
    public abstract void initActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status 0 leaves the decision to checkAppSideloading, and a true result ends onCreate
        // without initActivity. Status 1 shows the dialog and skips setup. Any other status goes
        // straight to initActivity.
        if (ContextKt.getBaseConfig(this).getAppSideloadingStatus() == 0) {
            if (ActivityKt.checkAppSideloading(this)) {
                return;
            }
        } else if (ContextKt.getBaseConfig(this).getAppSideloadingStatus() == 1) {
            ActivityKt.showSideloadingDialog(this);
            return;
        }
        initActivity();
    }
}
