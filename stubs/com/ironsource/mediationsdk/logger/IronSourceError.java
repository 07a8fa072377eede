// Stand-in for the IronSource mediation SDK: an error.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
