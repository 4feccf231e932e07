/*
 * A task starts WAITING, moves to DOWNLOADING, then ends FINISHED, FAILED or CANCELLED.
 */
package com.britedor.download;

/**
 * State of one download task.
 */
public enum DownloadStatus {
	WAITING, DOWNLOADING, FINISHED, FAILED, CANCELLED
}
