/*
 * Serializable description of the calling client. It holds a source-client code that starts at 4
 * unless changed, and a machine-information string given at construction.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

public class ClientInfo implements Serializable {

    //Source client
    private int FromClient = 4;
    //Client related information
    private String MachineInfo;

    /**
     * The only constructor, so every instance is created with a machine-info value, which may be
     * null.
     */
    public ClientInfo(String machineInfo)
    {
        this.MachineInfo = machineInfo;
    }

    public int getFromClient() {
        return FromClient;
    }

    public void setFromClient(int fromClient) {
        FromClient = fromClient;
    }

    public String getMachineInfo() {
        return MachineInfo;
    }

    public void setMachineInfo(String machineInfo) {
        MachineInfo = machineInfo;
    }

}
