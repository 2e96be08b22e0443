package unnamed

/** The author-colour editor's colour: an IntegerRGBColor, whose colour space is RGB. */
class ColorState : IntegerRGBColor()
