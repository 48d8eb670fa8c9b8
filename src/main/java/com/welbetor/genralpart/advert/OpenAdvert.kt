package com.welbetor.genralpart.advert

import android.app.Application

/** The Application base under LockApp. */
open class OpenAdvert : Application()
