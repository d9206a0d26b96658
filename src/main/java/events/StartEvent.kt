package events

/** Asks the camera screen to take a picture (emitted once per CameraStartTask run). */
class StartEvent
