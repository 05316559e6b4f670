/*
 * Defines the wire message ProtoClientMsg as an immutable message class, a mutable Builder and a
 * read interface they share, plus the static descriptor setup that the protobuf library's
 * reflection relies on. Data enters through the Builder's setters or through PARSER, whose stream
 * constructor reads tags until the input ends; build or buildPartial copies the builder's fields
 * and presence bits into a new message. Both classes track which of the eleven fields are set in
 * bitField0_, using bit n-1 for field number n, and only set fields are serialized. msgType, appId
 * and channelId are required, so build and the parseFrom methods reject a message that lacks any
 * of them.
 */
package com.evlato.sdk.core.logic.proto;

import com.google.protobuf.AbstractParser;
import com.lanrelor.reunion.basemsg.BaseProto2;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder class: it owns the ProtoClientMsg types and the static descriptor state that their
 * getDescriptor and internalGetFieldAccessorTable methods read.
 */
public final class RequestProto {
  /**
   * Private so the holder can't be instantiated; all of its members are static.
   */
  private RequestProto() {}
  /**
   * Left empty because the message declares no extensions to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both ProtoClientMsg and its Builder, so callers can inspect
   * either one without knowing which it is. Each has method reports whether the field was
   * explicitly set; the get method returns the field's default when it wasn't.
   */
  public interface ProtoClientMsgOrBuilder
      extends MessageOrBuilder {

    // required int32 msgType = 1;
    boolean hasMsgType();
    int getMsgType();

    // required string appId = 2;
    boolean hasAppId();
    String getAppId();
    ByteString
        getAppIdBytes();

    // optional string appVersion = 3;
    boolean hasAppVersion();
    String getAppVersion();
    ByteString
        getAppVersionBytes();

    // optional string adSdkVersion = 4;
    boolean hasAdSdkVersion();
    String getAdSdkVersion();
    ByteString
        getAdSdkVersionBytes();

    // required int32 channelId = 5;
    boolean hasChannelId();
    int getChannelId();

    // optional string pckName = 6;
    boolean hasPckName();
    String getPckName();
    ByteString
        getPckNameBytes();

    // optional int64 timestamp = 7;
    boolean hasTimestamp();
    long getTimestamp();

    // optional string sign = 8;
    boolean hasSign();
    String getSign();
    ByteString
        getSignBytes();

    // optional .ProtoBaseMsg baseMsg = 9;
    boolean hasBaseMsg();
    /**
     * Returns the nested message, or the BaseProto2 default instance when baseMsg isn't set, never
     * null.
     */
    BaseProto2.ProtoBaseMsg getBaseMsg();
    BaseProto2.ProtoBaseMsgOrBuilder getBaseMsgOrBuilder();

    // optional string funcMsgString = 10;
    boolean hasFuncMsgString();
    String getFuncMsgString();
    ByteString
        getFuncMsgStringBytes();

    // optional int32 sandboxFlag = 11;
    boolean hasSandboxFlag();
    int getSandboxFlag();
  }
  /**
   * Immutable message: fields are assigned only by the constructors and by Builder.buildPartial
   * before the instance escapes, so the memoized size and initialization results below stay valid
   * once computed.
   */
  public static final class ProtoClientMsg extends
      GeneratedMessage
      implements ProtoClientMsgOrBuilder {
    // Use ProtoClientMsg.newBuilder() to construct.
    private ProtoClientMsg(GeneratedMessage.Builder<?> builder) {
      // The superclass constructor receives the builder; the field values themselves are copied
      // afterwards by buildPartial.
      super(builder);
      // Takes over any unknown fields the builder collected, so fields this class doesn't
      // recognize survive a builder round trip and are written back out by writeTo.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, whose field defaults are filled in by initFields in the
     * static initializer at the end of the class.
     */
    private ProtoClientMsg(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with every field at its default and no presence bits set; merge and clear
     * code compares against it by identity.
     */
    private static final ProtoClientMsg defaultInstance;
    public static ProtoClientMsg getDefaultInstance() {
      return defaultInstance;
    }

    public ProtoClientMsg getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields read from the wire that match none of the eleven known tags, kept so that
     * reserializing doesn't drop them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor reached through PARSER: it loops over the tags until the end of input,
     * stores each known field and sets its presence bit. Any other field goes into the unknown
     * set. Repeated scalar or string fields keep the last value read.
     */
    private ProtoClientMsg(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults must be in place first, because a field that doesn't appear in the input keeps
      // its initFields value.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as (number << 3) | type. For example, field
          // 2 with length-delimited type 2 gives 2<<3|2 = 18.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Unmatched tags are stored as unknown fields; parseUnknownField returns false on an
            // end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 (msgType) as a varint: 1<<3|0 = 8.
            case 8: {
              bitField0_ |= 0x00000001;
              msgType_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2 (appId), length-delimited.
            case 18: {
              bitField0_ |= 0x00000002;
              // Keeps the raw bytes instead of decoding them; the String getters convert them
              // lazily on first access.
              appId_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              appVersion_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              adSdkVersion_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              channelId_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              pckName_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              timestamp_ = input.readInt64();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              sign_ = input.readBytes();
              break;
            }
            // Tag 74 is field 9 (baseMsg): 9<<3|2 = 74. If baseMsg already appeared earlier in the
            // same input, the new occurrence is merged into the earlier one instead of replacing
            // it.
            case 74: {
              BaseProto2.ProtoBaseMsg.Builder subBuilder = null;
              if (((bitField0_ & 0x00000100) == 0x00000100)) {
                subBuilder = baseMsg_.toBuilder();
              }
              // Reads a length-prefixed nested message with the BaseProto2 parser.
              baseMsg_ = input.readMessage(BaseProto2.ProtoBaseMsg.PARSER, extensionRegistry);
              // A builder exists only on a repeated occurrence; its earlier content is combined
              // with the newly read message field by field.
              if (subBuilder != null) {
                subBuilder.mergeFrom(baseMsg_);
                baseMsg_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000100;
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              funcMsgString_ = input.readBytes();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              sandboxFlag_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so Builder.mergeFrom can still
        // merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are wrapped so callers deal with a single exception type that still
        // carries the unfinished message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so unknownFields is always assigned before the object
        // is handed on.
        this.unknownFields = unknownFields.build();
        // Freezes any extension state inherited from the superclass; this message declares none of
        // its own.
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the descriptor set by the outer class's static initializer, so it is only valid once
     * RequestProto is initialized.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RequestProto.internal_static_ProtoClientMsg_descriptor;
    }

    /**
     * The accessor table lets reflective calls such as getField(descriptor) reach the typed
     * getters. Its field initialization runs lazily here on the first call.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RequestProto.internal_static_ProtoClientMsg_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoClientMsg.class, Builder.class);
    }

    /**
     * Shared parser. parsePartialFrom skips the required-field check, while the parseFrom methods
     * inherited from AbstractParser run it and throw if msgType, appId or channelId is missing.
     */
    public static Parser<ProtoClientMsg> PARSER =
        new AbstractParser<ProtoClientMsg>() {
      public ProtoClientMsg parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ProtoClientMsg(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ProtoClientMsg> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 is msgType (field 1), and so on up to 0x400 for sandboxFlag (field 11). A
     * field is written only when its bit is set, even if its value equals the default.
     */
    private int bitField0_;
    // required int32 msgType = 1;
    public static final int MSGTYPE_FIELD_NUMBER = 1;
    /**
     * Holds 0 when unset; hasMsgType is the only way to tell an explicit 0 from an absent field.
     */
    private int msgType_;
    public boolean hasMsgType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getMsgType() {
      return msgType_;
    }

    // required string appId = 2;
    public static final int APPID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the ByteString read from the wire. The two getters below convert
     * between the forms on demand and cache the result here.
     */
    private Object appId_;
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes the bytes on first access. The decoded String is cached only when the bytes are
     * valid UTF-8, so invalid input is decoded again on each call, and getAppIdBytes still returns
     * the original bytes.
     */
    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caching the decoded form only for valid UTF-8 keeps the exact original bytes available
        // for reserialization.
        if (bs.isValidUtf8()) {
          appId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches the UTF-8 bytes when the field holds a String. writeTo and
     * getSerializedSize use this form, so the encoding happens once.
     */
    public ByteString
        getAppIdBytes() {
      Object ref = appId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string appVersion = 3;
    public static final int APPVERSION_FIELD_NUMBER = 3;
    /**
     * Same lazy String/ByteString scheme as appId_, with presence bit 0x4.
     */
    private Object appVersion_;
    public boolean hasAppVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getAppVersion() {
      Object ref = appVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appVersion_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAppVersionBytes() {
      Object ref = appVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string adSdkVersion = 4;
    public static final int ADSDKVERSION_FIELD_NUMBER = 4;
    /**
     * Same lazy String/ByteString scheme as appId_, with presence bit 0x8.
     */
    private Object adSdkVersion_;
    public boolean hasAdSdkVersion() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getAdSdkVersion() {
      Object ref = adSdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adSdkVersion_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAdSdkVersionBytes() {
      Object ref = adSdkVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        adSdkVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required int32 channelId = 5;
    public static final int CHANNELID_FIELD_NUMBER = 5;
    /**
     * Required like msgType; its presence bit is 0x10.
     */
    private int channelId_;
    public boolean hasChannelId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getChannelId() {
      return channelId_;
    }

    // optional string pckName = 6;
    public static final int PCKNAME_FIELD_NUMBER = 6;
    /**
     * Same lazy String/ByteString scheme as appId_, with presence bit 0x20.
     */
    private Object pckName_;
    public boolean hasPckName() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getPckName() {
      Object ref = pckName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pckName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPckNameBytes() {
      Object ref = pckName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        pckName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int64 timestamp = 7;
    public static final int TIMESTAMP_FIELD_NUMBER = 7;
    /**
     * A 64-bit varint on the wire; its presence bit is 0x40, and 0L stands in when unset.
     */
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    // optional string sign = 8;
    public static final int SIGN_FIELD_NUMBER = 8;
    /**
     * Same lazy String/ByteString scheme as appId_, with presence bit 0x80.
     */
    private Object sign_;
    public boolean hasSign() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getSign() {
      Object ref = sign_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sign_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSignBytes() {
      Object ref = sign_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        sign_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional .ProtoBaseMsg baseMsg = 9;
    public static final int BASEMSG_FIELD_NUMBER = 9;
    /**
     * Never null. Its presence bit 0x100 decides whether it is serialized; when unset it holds the
     * BaseProto2 default instance.
     */
    private BaseProto2.ProtoBaseMsg baseMsg_;
    public boolean hasBaseMsg() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public BaseProto2.ProtoBaseMsg getBaseMsg() {
      return baseMsg_;
    }
    /**
     * The message itself is immutable, so it also serves as its own OrBuilder view.
     */
    public BaseProto2.ProtoBaseMsgOrBuilder getBaseMsgOrBuilder() {
      return baseMsg_;
    }

    // optional string funcMsgString = 10;
    public static final int FUNCMSGSTRING_FIELD_NUMBER = 10;
    /**
     * Same lazy String/ByteString scheme as appId_, with presence bit 0x200.
     */
    private Object funcMsgString_;
    public boolean hasFuncMsgString() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getFuncMsgString() {
      Object ref = funcMsgString_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          funcMsgString_ = s;
        }
        return s;
      }
    }
    public ByteString
        getFuncMsgStringBytes() {
      Object ref = funcMsgString_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        funcMsgString_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 sandboxFlag = 11;
    public static final int SANDBOXFLAG_FIELD_NUMBER = 11;
    /**
     * Presence bit 0x400; 0 when unset.
     */
    private int sandboxFlag_;
    public boolean hasSandboxFlag() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getSandboxFlag() {
      return sandboxFlag_;
    }

    /**
     * Sets every field to its proto default: 0, 0L, the empty string, or the BaseProto2 default
     * instance. It sets no presence bits.
     */
    private void initFields() {
      msgType_ = 0;
      appId_ = "";
      appVersion_ = "";
      adSdkVersion_ = "";
      channelId_ = 0;
      pckName_ = "";
      timestamp_ = 0L;
      sign_ = "";
      baseMsg_ = BaseProto2.ProtoBaseMsg.getDefaultInstance();
      funcMsgString_ = "";
      sandboxFlag_ = 0;
    }
    /**
     * Tri-state cache: -1 means not yet computed, 0 means a required field is missing, and 1 means
     * the message is complete. Caching is valid because the fields never change after
     * construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The result depends only on the presence bits of the three required fields. For example, a
     * message with only msgType and appId set returns false because bit 0x10 (channelId) is clear.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasMsgType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAppId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasChannelId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the set fields in ascending field-number order, then the unknown fields. No presence
     * check on required fields happens here.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the sizes before any bytes are written, so the length prefixes for the
      // string fields and for the nested baseMsg are already known.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, msgType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getAppVersionBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getAdSdkVersionBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, channelId_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getPckNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(7, timestamp_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getSignBytes());
      }
      // Writes tag 74, then the nested message's size, then its bytes.
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(9, baseMsg_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getFuncMsgStringBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, sandboxFlag_);
      }
      // Unknown fields go last, after all known fields.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; it is safe to cache because the message is immutable.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds up each set field's tag plus its encoded value.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: msgType 150 takes 1 tag byte plus 2 varint bytes, 0x96 0x01, so 3 in total. A
        // negative int32 is sign-extended to a 10-byte varint.
        size += CodedOutputStream
          .computeInt32Size(1, msgType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getAppVersionBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getAdSdkVersionBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, channelId_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getPckNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt64Size(7, timestamp_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getSignBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeMessageSize(9, baseMsg_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getFuncMsgStringBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeInt32Size(11, sandboxFlag_);
      }
      // Counts unknown fields too, because writeTo emits them.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization delegates to the superclass, which replaces this object with a form built
     * from its protobuf bytes.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to PARSER and differs only in the input type and in
     * whether an extension registry is passed. All of them throw when a required field is missing.
     */
    public static ProtoClientMsg parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoClientMsg parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoClientMsg parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoClientMsg parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message.
     */
    public static ProtoClientMsg parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoClientMsg parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then that many bytes, so several messages can follow one
     * another in one stream. It returns null when the stream is already at its end.
     */
    public static ProtoClientMsg parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoClientMsg parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProtoClientMsg parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoClientMsg parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Every new builder starts empty, with all presence bits clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of prototype's set fields, produced by mergeFrom.
     */
    public static Builder newBuilder(ProtoClientMsg prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Produces a mutable copy. Changes to that copy don't affect this immutable message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Called by a parent builder that embeds this message, so that changes here are reported
     * upward through the parent.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of ProtoClientMsg. It keeps its own copy of each field and presence bit
     * and produces new immutable messages through build or buildPartial. It isn't safe to share
     * between threads without external locking.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ProtoClientMsgOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return RequestProto.internal_static_ProtoClientMsg_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RequestProto.internal_static_ProtoClientMsg_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProtoClientMsg.class, Builder.class);
      }

      // Construct using RequestProto.ProtoClientMsg.newBuilder()
      private Builder() {
        // Lets the library force the nested baseMsg field builder to be created right away.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the baseMsg field builder eagerly only when the library's alwaysUseFieldBuilders
       * flag is set; otherwise it is created on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getBaseMsgFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears its presence bit, leaving the builder as if
       * it were new.
       */
      public Builder clear() {
        super.clear();
        msgType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        appId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        appVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        adSdkVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        channelId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        pckName_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000040);
        sign_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        // When a nested builder exists it keeps ownership of the value, so it is cleared instead
        // of baseMsg_ being replaced.
        if (baseMsgBuilder_ == null) {
          baseMsg_ = BaseProto2.ProtoBaseMsg.getDefaultInstance();
        } else {
          baseMsgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        funcMsgString_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        sandboxFlag_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      /**
       * Copies through an intermediate message, so the clone shares no mutable state with this
       * builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return RequestProto.internal_static_ProtoClientMsg_descriptor;
      }

      public ProtoClientMsg getDefaultInstanceForType() {
        return ProtoClientMsg.getDefaultInstance();
      }

      /**
       * Same as buildPartial but throws an UninitializedMessageException when msgType, appId or
       * channelId is unset.
       */
      public ProtoClientMsg build() {
        ProtoClientMsg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field value into a new message and translates presence bits one by one.
       * Values are copied even for unset fields, so the message still returns the builder's
       * defaults from its getters.
       */
      public ProtoClientMsg buildPartial() {
        ProtoClientMsg result = new ProtoClientMsg(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Each presence bit keeps the same position in the message; to_bitField0_ starts at 0 so
        // that only bits set here are carried over.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.msgType_ = msgType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.appVersion_ = appVersion_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.adSdkVersion_ = adSdkVersion_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.channelId_ = channelId_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.pckName_ = pckName_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.sign_ = sign_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        // When a nested builder is active it holds the current value, so building from it picks up
        // any edits made through getBaseMsgBuilder.
        if (baseMsgBuilder_ == null) {
          result.baseMsg_ = baseMsg_;
        } else {
          result.baseMsg_ = baseMsgBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.funcMsgString_ = funcMsgString_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.sandboxFlag_ = sandboxFlag_;
        // The presence bits are assigned only after all the values are copied.
        result.bitField0_ = to_bitField0_;
        // Lets the superclass know the builder's content has been handed off, so that later
        // changes are reported to a parent again.
        onBuilt();
        return result;
      }

      /**
       * Uses the typed merge when possible and falls back to the superclass's reflective merge for
       * any other message type.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ProtoClientMsg) {
          return mergeFrom((ProtoClientMsg)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies each field that is set in other into this builder, overwriting scalars and strings.
       * baseMsg is merged field by field, and unknown fields are appended.
       */
      public Builder mergeFrom(ProtoClientMsg other) {
        // Merging the default instance changes nothing, so it returns right away.
        if (other == ProtoClientMsg.getDefaultInstance()) return this;
        if (other.hasMsgType()) {
          setMsgType(other.getMsgType());
        }
        // Copies the stored reference as is, String or ByteString, so no decoding or encoding
        // happens during the merge.
        if (other.hasAppId()) {
          bitField0_ |= 0x00000002;
          appId_ = other.appId_;
          onChanged();
        }
        if (other.hasAppVersion()) {
          bitField0_ |= 0x00000004;
          appVersion_ = other.appVersion_;
          onChanged();
        }
        if (other.hasAdSdkVersion()) {
          bitField0_ |= 0x00000008;
          adSdkVersion_ = other.adSdkVersion_;
          onChanged();
        }
        if (other.hasChannelId()) {
          setChannelId(other.getChannelId());
        }
        if (other.hasPckName()) {
          bitField0_ |= 0x00000020;
          pckName_ = other.pckName_;
          onChanged();
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        if (other.hasSign()) {
          bitField0_ |= 0x00000080;
          sign_ = other.sign_;
          onChanged();
        }
        // Uses mergeBaseMsg rather than a setter, so nested fields already set here survive unless
        // other sets them too.
        if (other.hasBaseMsg()) {
          mergeBaseMsg(other.getBaseMsg());
        }
        if (other.hasFuncMsgString()) {
          bitField0_ |= 0x00000200;
          funcMsgString_ = other.funcMsgString_;
          onChanged();
        }
        if (other.hasSandboxFlag()) {
          setSandboxFlag(other.getSandboxFlag());
        }
        // Unknown fields from other are added to the ones already collected here.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not memoized, because the builder's fields can still change; it checks the same three
       * required presence bits as the message.
       */
      public final boolean isInitialized() {
        if (!hasMsgType()) {
          
          return false;
        }
        if (!hasAppId()) {
          
          return false;
        }
        if (!hasChannelId()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses from the stream and merges the result into this builder. Fields read before a parse
       * error are merged too, and then the exception is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ProtoClientMsg parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partly parsed message attached to the exception by the parsing
          // constructor.
          parsedMessage = (ProtoClientMsg) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Runs whether or not parsing failed, so any data that was read still reaches this
          // builder.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's bitField0_, which buildPartial relies on when copying
       * bits across.
       */
      private int bitField0_;

      // required int32 msgType = 1;
      private int msgType_ ;
      public boolean hasMsgType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getMsgType() {
        return msgType_;
      }
      /**
       * Each scalar setter sets the value and its presence bit, then calls onChanged so that a
       * parent builder or cached state hears of the change.
       */
      public Builder setMsgType(int value) {
        bitField0_ |= 0x00000001;
        msgType_ = value;
        onChanged();
        return this;
      }
      /**
       * Sets the value back to 0 and clears presence bit 0x1, so hasMsgType returns false again.
       */
      public Builder clearMsgType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        msgType_ = 0;
        onChanged();
        return this;
      }

      // required string appId = 2;
      private Object appId_ = "";
      public boolean hasAppId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Unlike the message getter, this caches the decoded String without a UTF-8 validity check;
       * getAppIdBytes then encodes that decoded text, not the original bytes.
       */
      public String getAppId() {
        Object ref = appId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          appId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Caches the encoded form, so repeated calls reuse the same ByteString until a setter
       * replaces the value.
       */
      public ByteString
          getAppIdBytes() {
        Object ref = appId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * A null value throws NullPointerException before any state changes; the empty string is
       * accepted and still sets the presence bit.
       */
      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        appId_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets to the default instance's value, the empty string, and clears bit 0x2.
       */
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes unchecked; they are decoded only when getAppId is called.
       */
      public Builder setAppIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        appId_ = value;
        onChanged();
        return this;
      }

      // optional string appVersion = 3;
      private Object appVersion_ = "";
      public boolean hasAppVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getAppVersion() {
        Object ref = appVersion_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          appVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getAppVersionBytes() {
        Object ref = appVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same rules as setAppId, with presence bit 0x4.
       */
      public Builder setAppVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        appVersion_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppVersion() {
        bitField0_ = (bitField0_ & ~0x00000004);
        appVersion_ = getDefaultInstance().getAppVersion();
        onChanged();
        return this;
      }
      public Builder setAppVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        appVersion_ = value;
        onChanged();
        return this;
      }

      // optional string adSdkVersion = 4;
      private Object adSdkVersion_ = "";
      public boolean hasAdSdkVersion() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getAdSdkVersion() {
        Object ref = adSdkVersion_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          adSdkVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getAdSdkVersionBytes() {
        Object ref = adSdkVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          adSdkVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same rules as setAppId, with presence bit 0x8.
       */
      public Builder setAdSdkVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        adSdkVersion_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdSdkVersion() {
        bitField0_ = (bitField0_ & ~0x00000008);
        adSdkVersion_ = getDefaultInstance().getAdSdkVersion();
        onChanged();
        return this;
      }
      public Builder setAdSdkVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        adSdkVersion_ = value;
        onChanged();
        return this;
      }

      // required int32 channelId = 5;
      private int channelId_ ;
      public boolean hasChannelId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getChannelId() {
        return channelId_;
      }
      /**
       * Required field: without a call to this setter, or a merge or parse that sets it, build
       * throws.
       */
      public Builder setChannelId(int value) {
        bitField0_ |= 0x00000010;
        channelId_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        channelId_ = 0;
        onChanged();
        return this;
      }

      // optional string pckName = 6;
      private Object pckName_ = "";
      public boolean hasPckName() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getPckName() {
        Object ref = pckName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          pckName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPckNameBytes() {
        Object ref = pckName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          pckName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same rules as setAppId, with presence bit 0x20.
       */
      public Builder setPckName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        pckName_ = value;
        onChanged();
        return this;
      }
      public Builder clearPckName() {
        bitField0_ = (bitField0_ & ~0x00000020);
        pckName_ = getDefaultInstance().getPckName();
        onChanged();
        return this;
      }
      public Builder setPckNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        pckName_ = value;
        onChanged();
        return this;
      }

      // optional int64 timestamp = 7;
      private long timestamp_ ;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * Any long is accepted, including 0 and negative values; only the presence bit tells 0 apart
       * from unset.
       */
      public Builder setTimestamp(long value) {
        bitField0_ |= 0x00000040;
        timestamp_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000040);
        timestamp_ = 0L;
        onChanged();
        return this;
      }

      // optional string sign = 8;
      private Object sign_ = "";
      public boolean hasSign() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getSign() {
        Object ref = sign_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          sign_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSignBytes() {
        Object ref = sign_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          sign_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same rules as setAppId, with presence bit 0x80.
       */
      public Builder setSign(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        sign_ = value;
        onChanged();
        return this;
      }
      public Builder clearSign() {
        bitField0_ = (bitField0_ & ~0x00000080);
        sign_ = getDefaultInstance().getSign();
        onChanged();
        return this;
      }
      public Builder setSignBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        sign_ = value;
        onChanged();
        return this;
      }

      // optional .ProtoBaseMsg baseMsg = 9;
      private BaseProto2.ProtoBaseMsg baseMsg_ = BaseProto2.ProtoBaseMsg.getDefaultInstance();
      /**
       * Null until first needed. Once created it owns the nested value and baseMsg_ is set to
       * null, so every accessor below checks this field first.
       */
      private SingleFieldBuilder<
          BaseProto2.ProtoBaseMsg, BaseProto2.ProtoBaseMsg.Builder, BaseProto2.ProtoBaseMsgOrBuilder> baseMsgBuilder_;
      public boolean hasBaseMsg() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * Returns the value from whichever of baseMsg_ or the field builder currently holds it.
       */
      public BaseProto2.ProtoBaseMsg getBaseMsg() {
        if (baseMsgBuilder_ == null) {
          return baseMsg_;
        } else {
          return baseMsgBuilder_.getMessage();
        }
      }
      /**
       * Replaces the nested message and sets bit 0x100; a null value throws on the direct path.
       */
      public Builder setBaseMsg(BaseProto2.ProtoBaseMsg value) {
        if (baseMsgBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          baseMsg_ = value;
          onChanged();
        } else {
          baseMsgBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * Builds builderForValue right away, so later edits to that builder don't affect this field.
       */
      public Builder setBaseMsg(
          BaseProto2.ProtoBaseMsg.Builder builderForValue) {
        if (baseMsgBuilder_ == null) {
          baseMsg_ = builderForValue.build();
          onChanged();
        } else {
          baseMsgBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * Merges field by field only when baseMsg is already set to something other than the default
       * instance; otherwise it simply adopts value.
       */
      public Builder mergeBaseMsg(BaseProto2.ProtoBaseMsg value) {
        if (baseMsgBuilder_ == null) {
          // Example: if the field is unset, or set to the default instance, merging X just stores
          // X; if it holds A, the result is A with X's set fields laid over it.
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              baseMsg_ != BaseProto2.ProtoBaseMsg.getDefaultInstance()) {
            baseMsg_ =
              BaseProto2.ProtoBaseMsg.newBuilder(baseMsg_).mergeFrom(value).buildPartial();
          } else {
            baseMsg_ = value;
          }
          onChanged();
        } else {
          baseMsgBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * Resets the nested value to the BaseProto2 default and clears bit 0x100.
       */
      public Builder clearBaseMsg() {
        if (baseMsgBuilder_ == null) {
          baseMsg_ = BaseProto2.ProtoBaseMsg.getDefaultInstance();
          onChanged();
        } else {
          baseMsgBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      /**
       * Sets the presence bit even if the returned builder is never edited, so the field will then
       * be serialized, possibly as an empty nested message.
       */
      public BaseProto2.ProtoBaseMsg.Builder getBaseMsgBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return getBaseMsgFieldBuilder().getBuilder();
      }
      /**
       * Avoids building a message: it returns the live nested builder's view when one exists.
       */
      public BaseProto2.ProtoBaseMsgOrBuilder getBaseMsgOrBuilder() {
        if (baseMsgBuilder_ != null) {
          return baseMsgBuilder_.getMessageOrBuilder();
        } else {
          return baseMsg_;
        }
      }
      /**
       * Creates the field builder on first use, handing it the current value, this builder as
       * parent, and whether this builder is currently clean.
       */
      private SingleFieldBuilder<
          BaseProto2.ProtoBaseMsg, BaseProto2.ProtoBaseMsg.Builder, BaseProto2.ProtoBaseMsgOrBuilder> 
          getBaseMsgFieldBuilder() {
        if (baseMsgBuilder_ == null) {
          baseMsgBuilder_ = new SingleFieldBuilder<
              BaseProto2.ProtoBaseMsg, BaseProto2.ProtoBaseMsg.Builder, BaseProto2.ProtoBaseMsgOrBuilder>(
                  baseMsg_,
                  getParentForChildren(),
                  isClean());
          // From here on the field builder alone holds the value; reading baseMsg_ directly would
          // find null.
          baseMsg_ = null;
        }
        return baseMsgBuilder_;
      }

      // optional string funcMsgString = 10;
      private Object funcMsgString_ = "";
      public boolean hasFuncMsgString() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getFuncMsgString() {
        Object ref = funcMsgString_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          funcMsgString_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getFuncMsgStringBytes() {
        Object ref = funcMsgString_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          funcMsgString_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same rules as setAppId, with presence bit 0x200.
       */
      public Builder setFuncMsgString(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        funcMsgString_ = value;
        onChanged();
        return this;
      }
      public Builder clearFuncMsgString() {
        bitField0_ = (bitField0_ & ~0x00000200);
        funcMsgString_ = getDefaultInstance().getFuncMsgString();
        onChanged();
        return this;
      }
      public Builder setFuncMsgStringBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        funcMsgString_ = value;
        onChanged();
        return this;
      }

      // optional int32 sandboxFlag = 11;
      private int sandboxFlag_ ;
      public boolean hasSandboxFlag() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getSandboxFlag() {
        return sandboxFlag_;
      }
      /**
       * Stores any int, including 0, and sets presence bit 0x400.
       */
      public Builder setSandboxFlag(int value) {
        bitField0_ |= 0x00000400;
        sandboxFlag_ = value;
        onChanged();
        return this;
      }
      public Builder clearSandboxFlag() {
        bitField0_ = (bitField0_ & ~0x00000400);
        sandboxFlag_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ProtoClientMsg)
    }

    static {
      // The default instance is built with the no-init constructor, so its unknown field set is
      // the empty default.
      defaultInstance = new ProtoClientMsg(true);
      // Fills in field defaults. All presence bits stay clear, so isInitialized is false for this
      // instance.
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:ProtoClientMsg)
  }

  /**
   * Set once, by the assigner in the static initializer below; message and builder getDescriptor
   * return it.
   */
  private static Descriptors.Descriptor
    internal_static_ProtoClientMsg_descriptor;
  /**
   * Created by the assigner with the field names in declaration order, which must match the
   * descriptor's field order.
   */
  private static 
    GeneratedMessage.FieldAccessorTable
      internal_static_ProtoClientMsg_fieldAccessorTable;

  /**
   * Returns the file-level descriptor; it is null until this class's static initializer has
   * finished.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Filled in by the assigner callback, not at its declaration.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor data. The library parses it into descriptor objects, and the
    // message type and field layout above must stay consistent with it.
    String[] descriptorData = {
      "\n\017clientmsg.proto\032\rbasemsg.proto\"\353\001\n\016Pro" +
      "toClientMsg\022\017\n\007msgType\030\001 \002(\005\022\r\n\005appId\030\002 " +
      "\002(\t\022\022\n\nappVersion\030\003 \001(\t\022\024\n\014adSdkVersion\030" +
      "\004 \001(\t\022\021\n\tchannelId\030\005 \002(\005\022\017\n\007pckName\030\006 \001(" +
      "\t\022\021\n\ttimestamp\030\007 \001(\003\022\014\n\004sign\030\010 \001(\t\022\036\n\007ba" +
      "seMsg\030\t \001(\0132\r.ProtoBaseMsg\022\025\n\rfuncMsgStr" +
      "ing\030\n \001(\t\022\023\n\013sandboxFlag\030\013 \001(\005B+\n\033com.tf" +
      ".sdk.core.logic.protoB\014RequestProto"
    };
    // Callback the library invokes once the file descriptor has been built, to publish the
    // descriptors into the static fields.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // Must be assigned first, because getDescriptor is used on the next line.
          descriptor = root;
          // ProtoClientMsg is taken as message type index 0, the first and only message type this
          // class reads from the file descriptor.
          internal_static_ProtoClientMsg_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Each name is the suffix of the typed accessors, as in getMsgType and setMsgType, which
          // the table looks up reflectively.
          internal_static_ProtoClientMsg_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_ProtoClientMsg_descriptor,
              new String[] { "MsgType", "AppId", "AppVersion", "AdSdkVersion", "ChannelId", "PckName", "Timestamp", "Sign", "BaseMsg", "FuncMsgString", "SandboxFlag", });
          // No extensions are declared, so there is no registry to return.
          return null;
        }
      };
    // BaseProto2's descriptor is passed as a dependency, because the baseMsg field refers to its
    // ProtoBaseMsg type.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          BaseProto2.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
