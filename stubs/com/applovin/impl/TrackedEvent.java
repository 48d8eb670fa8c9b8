// Stands in for an AppLovin SDK internal (no served package): an event to track.
package com.applovin.impl;

public class TrackedEvent {
}
