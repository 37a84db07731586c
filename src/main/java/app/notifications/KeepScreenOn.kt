package app.notifications

/** How many times a playing view has asked to keep the screen on (ViewBindingEffect counts them). */
var keepScreenOnCount: Int = 0
