package com.ixletec.tictactoe.game

/** The ordinal travels in the single-player result route: 0 win, 1 lose, 2 draw. */
enum class GameResult { WIN, LOSE, DRAW }
