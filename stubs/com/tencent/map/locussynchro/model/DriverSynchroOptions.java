// Stand-in for the Tencent LocusSynchro SDK (com.tencent.map.locussynchro.model): options of the driver side.
package com.tencent.map.locussynchro.model;

public class DriverSynchroOptions extends SynchroOptions {
}
