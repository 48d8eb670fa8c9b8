package com.zendavia.jedy_core_sdk.data.models

/** A phrase inside a text that opens [url] when tapped. */
class ClickableLink(val text: String, val url: String)
