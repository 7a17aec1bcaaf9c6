// Stand-in for the Tencent LocusSynchro SDK (com.tencent.map.locussynchro.model): options of the passenger side.
package com.tencent.map.locussynchro.model;

public class PassengerSynchroOptions extends SynchroOptions {
}
