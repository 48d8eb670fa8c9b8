/*
 * protectionHash turns the UTF-8 bytes of the value into 32 bytes of SHA-256, written as 64
 * lowercase hex characters. The same PIN therefore always gives the same stored hash.
 */
package com.welbetor.genralpart.helpers

import java.security.MessageDigest

/** The kinds of protection; each is also the position of its tab in the protection pagers. */
const val PROTECTION_NONE = -1
/**
 * The values 0 to 3 are used as pager positions, and PROTECTION_NONE, -1, matches no tab.
 */
const val PROTECTION_PATTERN = 0
const val PROTECTION_PIN = 1
const val PROTECTION_FINGERPRINT = 2
const val PROTECTION_BIOMETRIC = 3

/** How many protection tabs there are. */
const val PROTECTION_TAB_COUNT = 4

/** What the protection settings keep of a PIN or a pattern: its SHA-256 in hex, never the value. */
fun protectionHash(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
