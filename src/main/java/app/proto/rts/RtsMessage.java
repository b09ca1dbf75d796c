/*
 * Defines a protobuf-lite message with four optional fields: a type enum, a codec type enum, an
 * unsigned 64-bit timestamp and a byte payload. Each setter records presence in one bit of
 * bitField0, and writeTo, getSerializedSize and the merge visitor skip any field whose bit is
 * clear. Builder copies its instance before each change and then calls the static apply helpers,
 * which call the message's own setters. Parsing, builder creation and default-instance lookup go
 * through dynamicMethod, which the protobuf runtime calls with a method selector.
 */
package app.proto.rts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

import torvoza.mi.tplayer.proto.AV$MIMC_RTS_CODEC_TYPE;
import torvoza.mi.tplayer.proto.AV$MIMC_RTS_TYPE;

public final class RtsMessage extends
        GeneratedMessageLite<RtsMessage, RtsMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Presence bits: 0x1 type, 0x2 codec type, 0x4 timestamp, 0x8 payload; once set, a field is
     * written even when its value equals the default.
     */
    public int bitField0;
    /**
     * Holds the enum's wire number, not the enum itself, and reads as 1 until set.
     */
    public int type_ = 1;
    /**
     * @return whether the type field is set.
     */
    public boolean hasType() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * @param value
     *            The type to set.
     */
    public final void setType(AV$MIMC_RTS_TYPE value) {
        if (null == value){
            // Throwing null raises a NullPointerException, so a null enum leaves both the field
            // and its presence bit unchanged.
            throw null;
        }
        bitField0 |= 0x00000001;
        type_ = value.getNumber();
    }
    /**
     * Holds the codec enum's wire number and reads as 1 until set, like type_.
     */
    public int codecType_ = 1;
    /**
     * @return whether the codecType field is set.
     */
    public boolean hasCodecType() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * @param value
     *            The codecType to set.
     */
    public final void setCodecType(AV$MIMC_RTS_CODEC_TYPE value) {
        if (null == value){
            throw null;
        }
        bitField0 |= 0x00000002;
        codecType_ = value.getNumber();
    }
    /**
     * Written as an unsigned varint, so a negative long is sent as its two's-complement bits and
     * takes ten bytes.
     */
    public long timestamp_;
    /**
     * @return whether the timestamp field is set.
     */
    public boolean hasTimestamp() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    /**
     * @return the timestamp.
     */
    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * @param value The timestamp to set.
     */
    public final void setTimestamp(long value) {
        bitField0 |= 0x00000004;
        timestamp_ = value;
    }
    /**
     * Starts as the empty byte string, so getPayload never returns null.
     */
    public ByteString payload_ = ByteString.EMPTY;
    /**
     * @return whether the payload field is set.
     */
    public boolean hasPayload() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    /**
     * @return the payload.
     */
    public ByteString getPayload() {
        return payload_;
    }

    /**
     * @param value The payload to set.
     */
    public final void setPayload(ByteString value) {
        // A null payload is rejected with a NullPointerException before the presence bit is set.
        if (null == value){
            throw null;
        }
        bitField0 |= 0x00000008;
        payload_ = value;
    }
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order 1 to 4, each behind its presence bit, followed by
        // unknown fields kept from parsing, such as enum numbers this code does not define.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, type_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeEnum(2, codecType_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeUInt64(3, timestamp_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, payload_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size has not been computed yet; after the first call the cached value is
        // returned directly.
        if (size != -1) return size;

        size = 0;
        // Sums exactly the fields writeTo emits, with the same presence checks, so the size
        // matches the bytes written.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeEnumSize(1, type_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeEnumSize(2, codecType_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeUInt64Size(3, timestamp_);
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, payload_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static RtsMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        // Parses a complete byte array against the default instance; malformed input raises
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RtsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Starts from the shared default instance; the builder copies before writing, so the
        // default itself is never changed.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Builder for {@link RtsMessage}.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RtsMessage, Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            super(RtsMessage.getDefaultInstance());
        }

        /**
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(AV$MIMC_RTS_TYPE value) {
            // copyOnWrite gives the builder its own instance before the change, so a message
            // already built from this builder keeps its values.
            copyOnWrite();
            applyType(instance, value);
            return this;
        }

        /**
         * @param value The codecType to set.
         * @return This builder for chaining.
         */
        public Builder setCodecType(AV$MIMC_RTS_CODEC_TYPE value) {
            copyOnWrite();
            applyCodecType(instance, value);
            return this;
        }

        /**
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            applyTimestamp(instance, value);
            return this;
        }

        /**
         * @param value The payload to set.
         * @return This builder for chaining.
         */
        public Builder setPayload(ByteString value) {
            copyOnWrite();
            applyPayload(instance, value);
            return this;
        }
    }

    /**
     * These helpers route builder writes through the message setters, so the same null checks and
     * presence bits apply.
     */
    public static void applyType(RtsMessage builder, AV$MIMC_RTS_TYPE value) {
        builder.setType(value);
    }

    public static void applyCodecType(RtsMessage builder, AV$MIMC_RTS_CODEC_TYPE value) {
        builder.setCodecType(value);
    }

    public static void applyTimestamp(RtsMessage builder, long value) {
        builder.setTimestamp(value);
    }

    public static void applyPayload(RtsMessage builder, ByteString value) {
        builder.setPayload(value);
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RtsMessage();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the runtime the message is initialized; with no required
                // fields it always is.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The message holds no nested mutable state, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RtsMessage other = (RtsMessage) arg1;
                // Each visit call receives both presence flags; when merging, the other message's
                // value replaces this one only where the other has it set.
                type_ = visitor.visitInt(hasType(), type_,
                        other.hasType(), other.type_);
                codecType_ = visitor.visitInt(hasCodecType(), codecType_,
                        other.hasCodecType(), other.codecType_);
                timestamp_ = visitor.visitLong(hasTimestamp(), timestamp_,
                        other.hasTimestamp(), other.timestamp_);
                payload_ = visitor.visitByteString(hasPayload(), payload_,
                        other.hasPayload(), other.payload_);
                // Presence bits are combined only for a merge, so merged fields stay marked as
                // set, while other visitors leave bitField0 as it is.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number times 8 plus wire type: 8 and 16 are fields 1 and
                        // 2 as varints, 24 is field 3 as a varint, 34 is field 4 length-delimited,
                        // and 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognised tags are kept in the unknown fields; a false result
                                // ends the loop.
                                if (!parseUnknownField(
                                        tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                int rawValue = input.readEnum();
                                // A number the enum type does not define is kept as an unknown
                                // varint for field 1, so type stays unset but the number is still
                                // written back on serialization.
                                if (AV$MIMC_RTS_TYPE.forNumber(rawValue) == null) {
                                    super.mergeVarintField(1, rawValue);
                                } else {
                                    bitField0 |= 0x00000001;
                                    type_ = rawValue;
                                }
                                break;
                            }
                            case 16: {
                                int rawValue = input.readEnum();
                                if (AV$MIMC_RTS_CODEC_TYPE.forNumber(rawValue) == null) {
                                    super.mergeVarintField(2, rawValue);
                                } else {
                                    bitField0 |= 0x00000002;
                                    codecType_ = rawValue;
                                }
                                break;
                            }
                            case 24: {
                                bitField0 |= 0x00000004;
                                timestamp_ = input.readUInt64();
                                break;
                            }
                            case 34: {
                                bitField0 |= 0x00000008;
                                payload_ = input.readBytes();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached with setUnfinishedMessage so
                        // callers can see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                // Also reached by falling through once the stream loop ends, so a finished merge
                // returns the default instance.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked creation under the class lock; the volatile field makes a parser
                // created by one thread visible to the others.
                if (PARSER == null) {
                    synchronized (RtsMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Any other selector is unsupported.
                throw new UnsupportedOperationException();
        }
    }

    public static final RtsMessage DEFAULT_INSTANCE;

    static {
        // Created and frozen once at class load, then shared by getDefaultInstance, parseFrom,
        // newBuilder and Builder.
        DEFAULT_INSTANCE = new RtsMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<RtsMessage> PARSER;
}
