package app.api;

/**
 * One VPN server as the API sends it. MainFragment turns it into a VpnProfile: nodeIp is the
 * gateway, nodeRegion the username and nodeZone the password; flag is the icon's address.
 */
public final class BestNode {
    public int nodeCode;
    public String nodeName;
    public String nodeIp;
    public String nodeRegion;
    public String nodeZone;
    public String flag;
}
