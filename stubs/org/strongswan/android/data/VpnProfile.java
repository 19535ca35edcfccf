/* Stand-in for strongSwan's VPN engine (org.strongswan.android, not served): no tunnel is built. */
package org.strongswan.android.data;

import java.io.Serializable;

/**
 * Plain profile fields; the MTU and VPN type are write-only here, unlike strongSwan's VpnProfile,
 * which also reads them back.
 */
public class VpnProfile implements Serializable {
    private long id;
    private String name;
    private String gateway;
    private String username;
    private String password;
    private Integer mtu;
    private VpnType vpnType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMTU(Integer mtu) {
        this.mtu = mtu;
    }

    public void setVpnType(VpnType vpnType) {
        this.vpnType = vpnType;
    }
}
