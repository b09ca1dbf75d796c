/*
 * Holds a lookup table that turns a CoroutineScheduler worker state into a fixed case number for a
 * switch, so the switch depends on these assigned numbers rather than on the enum's ordinal order.
 */
package app.scheduling;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public final class CoroutineSchedulerSwitchMap {

    // Maps each worker state to its case index in a switch
    public static final int[] $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState = new int[CoroutineScheduler.WorkerState.values().length];

    static {
        // Example: if PARKING has ordinal k, slot k holds 1 and a switch on the table value takes
        // case 1; any state left unassigned reads 0 and falls to the default branch.
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.RETIRING.ordinal()] = 4;
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
    }
}
