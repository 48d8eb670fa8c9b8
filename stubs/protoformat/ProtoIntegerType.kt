// Stands in for kotlinx-serialization-protobuf's ProtoIntegerType (the library is not served): how
// an integer field is written.
package protoformat

enum class ProtoIntegerType {
    DEFAULT,
    SIGNED,
    FIXED
}
