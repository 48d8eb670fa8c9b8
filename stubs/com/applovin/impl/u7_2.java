// Stands in for a renamed AppLovin SDK internal (no served package): an event to track.
package com.applovin.impl;

public class u7_2 {
}
