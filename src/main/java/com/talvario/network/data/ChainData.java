/*
 * Holds state shared by the processors of one response: the parsed result object, and a status
 * record that a processor marks when it fails.
 */
package com.talvario.network.data;

public class ChainData {

    public Object parsedData;

    public ChainStatusData chainStatusData = new ChainStatusData();

    public void setParsedData(Object data) {
        this.parsedData = data;
    }

    public Object getParsedData() {
        return parsedData;
    }

    public ChainStatusData getChainStatusData() {
        return chainStatusData;
    }
}
