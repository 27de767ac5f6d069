package com.tornerex.player.online.worker.schedule.handler

/**
 * Whether LogHandler stores a message as a success or as an error.
 */
enum class LogType {
    SUCCESS,
    ERROR
}
