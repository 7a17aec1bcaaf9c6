// Stand-in for the Tencent LocusSynchro SDK (com.tencent.map.locussynchro.model): the account a sync runs for.
package com.tencent.map.locussynchro.model;

public class SynchroOptions {
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
