package theme

/**
 * A plain type that the module hands out; nothing calls a member of it yet.
 */
class Theme
