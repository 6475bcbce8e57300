/*
 * One chat line: the speaker's name, the message text and an Int color.
 */
package com.dalnoza.game.hangar

data class ChatMessage(
    val speaker: String,
    val text: String,
    val color: Int,
)
