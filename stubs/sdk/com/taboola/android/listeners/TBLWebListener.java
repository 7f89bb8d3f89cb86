// Stand-in for the Taboola SDK's web unit listener (see com.taboola.android.Taboola); the stand-in
// unit reports no event.
package com.taboola.android.listeners;

public abstract class TBLWebListener {
}
