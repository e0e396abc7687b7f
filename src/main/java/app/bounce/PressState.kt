package app.bounce

/** Whether a bounce-click element is held down. */
enum class PressState { Idle, Pressed }
