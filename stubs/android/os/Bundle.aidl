// Declares the framework's Bundle to Debian's aidl, for IRemoteServiceCallback.
package android.os;

parcelable Bundle;
