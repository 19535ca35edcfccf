/* Stand-in for strongSwan's VPN engine (org.strongswan.android, not served): no tunnel is built. */
package org.strongswan.android.data;

public enum VpnType {
    IKEV2_EAP("ikev2-eap"),
    IKEV2_CERT("ikev2-cert");

    private final String identifier;

    VpnType(String identifier) {
        this.identifier = identifier;
    }

    /** The type with this identifier; an unknown one is IKEV2_EAP. */
    public static VpnType fromIdentifier(String identifier) {
        for (VpnType type : values()) {
            if (type.identifier.equals(identifier)) {
                return type;
            }
        }
        return IKEV2_EAP;
    }
}
