package com.welbetor.genralpart.watch

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/** A switch that the app colours. */
open class MyMaterialSwitch(context: Context, attrs: AttributeSet?) : SwitchMaterial(context, attrs)
