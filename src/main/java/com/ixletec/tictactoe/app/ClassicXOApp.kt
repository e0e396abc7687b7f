package com.ixletec.tictactoe.app

import app.state.BaseApplication

/** The application named in the manifest; BaseApplication builds the DI graph. */
class ClassicXOApp : BaseApplication()
