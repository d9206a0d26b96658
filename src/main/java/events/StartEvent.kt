package events

/** Asks the camera screen to take a picture (emitted once per TakePictureTask run). */
class StartEvent
