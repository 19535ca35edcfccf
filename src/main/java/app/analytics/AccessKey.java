/*
 * Holds an application id and access token as an immutable value with field-wise equality and
 * hashing. Serialization goes through SerializationProxy: writeReplace writes a proxy with both
 * strings, and the proxy's readResolve rebuilds the key through the public constructor, so the
 * empty-id rule runs again on deserialized keys.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import helpers.CommonUtils;

import java.io.Serializable;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AccessKey implements Serializable {
    private static final long serialVersionUID = 1;
    public final String applicationId;
    public final String accessToken;

    public AccessKey(String applicationId, String accessToken) {
        // An id the helper reports as null or empty is stored as null, so an empty id and a null
        // id give equal keys.
        this.applicationId = CommonUtils.isNullOrEmpty(applicationId) ? null : applicationId;
        this.accessToken = accessToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AccessKey)) {
            return false;
        }
        AccessKey o = (AccessKey) other;
        return CommonUtils.areEqual(o.applicationId, this.applicationId) && CommonUtils.areEqual(o.accessToken, this.accessToken);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        String str = this.applicationId;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.accessToken;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Each null field adds 0 to the XOR, and equal keys always hash alike because equals
        // compares the same two fields.
        return hashCode ^ i;
    }

    private Object writeReplace() {
        return new SerializationProxy(this.applicationId, this.accessToken);
    }

    public static final class SerializationProxy implements Serializable {
        private static final long serialVersionUID = -2488473066578201069L;
        public final String applicationId;
        public final String accessToken;

        public SerializationProxy(String applicationId, String accessToken) {
            this.applicationId = applicationId;
            this.accessToken = accessToken;
        }

        private Object readResolve() {
            return new AccessKey(this.applicationId, this.accessToken);
        }
    }
}
