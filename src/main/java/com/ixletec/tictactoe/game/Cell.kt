package com.ixletec.tictactoe.game

/** A winning line: rows HL1-HL3 (top first), columns VL1-VL3 (left first), diagonals DL1 (0-4-8) and DL2 (2-4-6). */
enum class Cell { EMPTY, HL1, HL2, HL3, VL1, VL2, VL3, DL1, DL2 }
