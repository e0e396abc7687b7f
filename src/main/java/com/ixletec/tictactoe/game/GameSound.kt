/*
 * Lists the sounds a game plays: place, round won, round lost.
 */
package com.ixletec.tictactoe.game

enum class GameSound { PLACE, ROUND_WIN, ROUND_LOST }
