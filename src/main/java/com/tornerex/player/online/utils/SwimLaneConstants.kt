/*
 * Holds fixed string labels for online state, master or slave role, sync mode, IP address, player
 * count, player index and port.
 */
package com.tornerex.player.online.utils

object SwimLaneConstants {
        const val ONLINE = "Online"
        const val MASTER = "Master"
        const val SLAVE = "Slave"
        const val SYNC_OR_SINGLE = "Sync_Or_Single"
        const val IP_ADDRESS = "IP_Address"
        const val TOTAL_PLAYER = "Total_Player"
        const val PLAYER_INDEX = "Player_Index"
        const val PORT_IP = "Port_IP"
}
