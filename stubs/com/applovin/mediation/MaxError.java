// Stand-in for the AppLovin MAX SDK: an error.
package com.applovin.mediation;

public interface MaxError {
}
