// Stand-in for the Adobe Experience Platform Mobile SDK's AdobeCallback (not served here).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
