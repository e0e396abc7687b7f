// Stand-in for the AppLovin MAX error type (stubs/, see README): the stand-ins never fail, so none
// is ever created.
package com.applovin.mediation;

public interface MaxError {
}
