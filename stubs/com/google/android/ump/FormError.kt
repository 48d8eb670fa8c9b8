// Stand-in for Google's UMP consent SDK (not served): an error of the update or the form.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
