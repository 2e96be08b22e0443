package unnamed

// Protocol buffers schema information of a message class, as MessageInfoFactory supplies it.
interface MessageInfo : ClassAdapter
