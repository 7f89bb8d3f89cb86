// Stand-in for the comScore SDK's content types (see com/comscore/Analytics.java): the ones the app reports.
package com.comscore.streaming;

public enum ContentType {
    LIVE,
    SHORT_FORM_ON_DEMAND
}
