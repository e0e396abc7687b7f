package com.ixletec.tictactoe.game

/** The ordinal travels in routes: 1 is player one, 2 player two. */
enum class Player { EMPTY, PLAYER1, PLAYER2 }
