package unnamed

// What a ClassRegistry supplies for a message class.
interface ClassAdapter
