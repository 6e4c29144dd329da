/*
 * Wraps a StatsReporter as a Runnable, so a scheduler or thread can call its reportStatus once per
 * run.
 */
package com.zalrerex.media.player.stats;

/**
 * One scheduled run of the status report.
 */
final class StatusReportTask implements Runnable {
    private final StatsReporter reporter;

    StatusReportTask(StatsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        reporter.reportStatus();
    }
}
