// Stands in for AppLovin MAX's MaxAdExpirationListener (not served): a type only; the stand-in SDK loads no ad.
package com.applovin.mediation;

public interface MaxAdExpirationListener {
}
