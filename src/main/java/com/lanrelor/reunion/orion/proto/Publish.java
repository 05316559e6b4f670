/*
 * Defines a single protocol-buffer message of nine fields and everything needed to build, read,
 * parse and write it. The int32 fields are channelId, platformUserId and apcId; the rest are
 * strings. Six fields are required and apcId, registrationId and packageId are optional. Bytes
 * enter through PARSER, which runs the private stream constructor; values enter through Builder,
 * whose buildPartial copies them into an immutable ProtoPublish; writeTo and getSerializedSize
 * turn a message back into bytes. Message and builder each track which fields are present in a
 * bitField0_ integer, and each string field holds either a String or a ByteString, converted
 * lazily on access. The static initializer at the end must run before descriptor-based reflection
 * on the message works.
 */
package com.lanrelor.reunion.orion.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder for the message class and its schema descriptors; the private constructor keeps it from
 * being instantiated.
 */
public final class Publish {
  private Publish() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by ProtoPublish and its Builder, so code that only reads fields can
   * accept either. For each field, the has method reports presence separately from the value.
   */
  public interface ProtoPublishOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
    
    // required int32 channelId = 1;
    
    boolean hasChannelId();
    int getChannelId();
    
    
    // required string subChannelId = 2;
    
    boolean hasSubChannelId();
    /**
     * Each string field has two getters: one decodes to a String and one returns the UTF-8 bytes.
     * Both may cache their result in the field they read.
     */
    String getSubChannelId();
    ByteString
        getSubChannelIdBytes();
    
    
    // required string sdkVer = 3;
    
    boolean hasSdkVer();
    String getSdkVer();
    ByteString
        getSdkVerBytes();
    
    
    // required string reunionSdkVer = 4;
    
    boolean hasReunionSdkVer();
    String getReunionSdkVer();
    ByteString
        getReunionSdkVerBytes();
    
    
    // required string authUserId = 5;
    
    boolean hasAuthUserId();
    String getAuthUserId();
    ByteString
        getAuthUserIdBytes();
    
    
    // required int32 platformUserId = 6;
    
    boolean hasPlatformUserId();
    int getPlatformUserId();
    
    
    // optional int32 apcId = 7;
    
    boolean hasApcId();
    /**
     * Returns 0 when the field is absent; only hasApcId tells an explicitly set 0 apart from an
     * unset field.
     */
    int getApcId();
    
    
    // optional string registrationId = 8;
    
    boolean hasRegistrationId();
    String getRegistrationId();
    ByteString
        getRegistrationIdBytes();
    
    
    // optional string packageId = 9;
    
    boolean hasPackageId();
    String getPackageId();
    ByteString
        getPackageIdBytes();
  }
  
  /**
   * Immutable message value. Its fields are set only by the parsing constructor or by
   * Builder.buildPartial. After that, only the lazy String/ByteString caches and the memoized size
   * and initialization flags change.
   */
  public static final class ProtoPublish extends
      com.google.protobuf.GeneratedMessage
      implements ProtoPublishOrBuilder {
    // Use ProtoPublish.newBuilder() to construct.
    private ProtoPublish(GeneratedMessage.Builder<?> builder) {
      // The superclass constructor takes what it needs from the builder; the builder's unknown
      // fields are then kept so they are written out again unchanged.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance; it leaves every field at its Java default (null
     * strings) until initFields runs in the static block.
     */
    private ProtoPublish(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared empty message, assigned once in the class's static block; comparisons against it in
     * mergeFrom rely on it being this single object.
     */
    private static final ProtoPublish defaultInstance;
    public static ProtoPublish getDefaultInstance() {
      return defaultInstance;
    }
    
    public ProtoPublish getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Fields read from the wire whose tags this message does not recognise; writeTo and
     * getSerializedSize include them.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    /**
     * Parses one message from the stream, reading tags until end of input and storing each known
     * field while setting its presence bit. Required fields are not checked here, so the result
     * may be incomplete.
     */
    private ProtoPublish(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts every field at its default, so fields missing from the input read as 0 or empty
      // strings rather than null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type; readTag returns 0 at end of input or at the
          // end of a length-limited region.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Anything unrecognised is kept in unknownFields. A false return means an end-group
              // tag was reached, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8. If the field appears
            // more than once, the last value read wins.
            case 8: {
              bitField0_ |= 0x00000001;
              channelId_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 = 18. The raw
            // bytes are stored and only decoded to a String on the first getSubChannelId call.
            case 18: {
              bitField0_ |= 0x00000002;
              subChannelId_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              sdkVer_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              reunionSdkVer_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              authUserId_ = input.readBytes();
              break;
            }
            // Tag 48 is field 6 as a varint: 6 << 3 = 48. Tags 56, 66 and 74 below follow the same
            // formula for fields 7, 8 and 9.
            case 48: {
              bitField0_ |= 0x00000020;
              platformUserId_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              apcId_ = input.readInt32();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              registrationId_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              packageId_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
        // merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rewrapped into the protocol exception type so callers see a
        // single exception kind carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial message has a non-null, immutable
        // unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reading this forces the outer class's static initializer to run, which is what assigns the
     * descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Publish.internal_static_ProtoPublish_descriptor;
    }
    
    /**
     * Binds the reflective accessor table to this class and its Builder on first use; the
     * library's reflection-based field access goes through it.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Publish.internal_static_ProtoPublish_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoPublish.class, ProtoPublish.Builder.class);
    }
    
    /**
     * parsePartialFrom builds a message without checking required fields. The library's parseFrom
     * methods, which the static parseFrom overloads below call, reject a result whose
     * isInitialized is false.
     */
    public static Parser<ProtoPublish> PARSER =
        new AbstractParser<ProtoPublish>() {
      public ProtoPublish parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ProtoPublish(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<ProtoPublish> getParserForType() {
      return PARSER;
    }
    
    /**
     * One presence bit per field: field n uses bit n−1, so channelId is 0x001 and packageId is
     * 0x100.
     */
    private int bitField0_;
    // required int32 channelId = 1;
    public static final int CHANNELID_FIELD_NUMBER = 1;
    private int channelId_;
    public boolean hasChannelId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getChannelId() {
      return channelId_;
    }
    
    // required string subChannelId = 2;
    public static final int SUBCHANNELID_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString, whichever form was produced or requested last; the two
     * getters below convert between them.
     */
    private Object subChannelId_;
    public boolean hasSubChannelId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * If the field still holds bytes from parsing, they are decoded as UTF-8. The decoded String
     * replaces the bytes only when they are valid UTF-8.
     */
    public String getSubChannelId() {
      Object ref = subChannelId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps the original bytes stored, so re-serializing writes the exact bytes
        // that were received rather than the replacement characters in the decoded String.
        if (bs.isValidUtf8()) {
          subChannelId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and caches the resulting ByteString; writeTo and
     * getSerializedSize use this form.
     */
    public ByteString
        getSubChannelIdBytes() {
      Object ref = subChannelId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        subChannelId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string sdkVer = 3;
    public static final int SDKVER_FIELD_NUMBER = 3;
    private Object sdkVer_;
    public boolean hasSdkVer() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy decoding and UTF-8 check as getSubChannelId.
     */
    public String getSdkVer() {
      Object ref = sdkVer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sdkVer_ = s;
        }
        return s;
      }
    }
    /**
     * Same encode-and-cache behaviour as getSubChannelIdBytes.
     */
    public ByteString
        getSdkVerBytes() {
      Object ref = sdkVer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        sdkVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string reunionSdkVer = 4;
    public static final int REUNIONSDKVER_FIELD_NUMBER = 4;
    private Object reunionSdkVer_;
    public boolean hasReunionSdkVer() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Same lazy decoding and UTF-8 check as getSubChannelId.
     */
    public String getReunionSdkVer() {
      Object ref = reunionSdkVer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          reunionSdkVer_ = s;
        }
        return s;
      }
    }
    public ByteString
        getReunionSdkVerBytes() {
      Object ref = reunionSdkVer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        reunionSdkVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required string authUserId = 5;
    public static final int AUTHUSERID_FIELD_NUMBER = 5;
    private Object authUserId_;
    public boolean hasAuthUserId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Same lazy decoding and UTF-8 check as getSubChannelId.
     */
    public String getAuthUserId() {
      Object ref = authUserId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          authUserId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAuthUserIdBytes() {
      Object ref = authUserId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        authUserId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // required int32 platformUserId = 6;
    public static final int PLATFORMUSERID_FIELD_NUMBER = 6;
    private int platformUserId_;
    public boolean hasPlatformUserId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getPlatformUserId() {
      return platformUserId_;
    }
    
    // optional int32 apcId = 7;
    public static final int APCID_FIELD_NUMBER = 7;
    /**
     * The only optional integer field; isInitialized does not check it.
     */
    private int apcId_;
    public boolean hasApcId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getApcId() {
      return apcId_;
    }
    
    // optional string registrationId = 8;
    public static final int REGISTRATIONID_FIELD_NUMBER = 8;
    private Object registrationId_;
    public boolean hasRegistrationId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * Same lazy decoding as the other strings; this field is optional, so it may be absent and
     * read as "".
     */
    public String getRegistrationId() {
      Object ref = registrationId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          registrationId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getRegistrationIdBytes() {
      Object ref = registrationId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        registrationId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string packageId = 9;
    public static final int PACKAGEID_FIELD_NUMBER = 9;
    private Object packageId_;
    public boolean hasPackageId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getPackageId() {
      Object ref = packageId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          packageId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPackageIdBytes() {
      Object ref = packageId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        packageId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Sets every field to its default value (0 or ""); the presence bits are left as they are.
     */
    private void initFields() {
      channelId_ = 0;
      subChannelId_ = "";
      sdkVer_ = "";
      reunionSdkVer_ = "";
      authUserId_ = "";
      platformUserId_ = 0;
      apcId_ = 0;
      registrationId_ = "";
      packageId_ = "";
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. The
     * cache is safe because the message never changes after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * True only when all six required fields (channelId through platformUserId) are present. The
     * three optional fields never affect the result, and the first missing required field ends the
     * check.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasChannelId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSubChannelId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSdkVer()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasReunionSdkVer()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAuthUserId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPlatformUserId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and memoizes the size first; it also converts each present string field to its
      // ByteString form through the Bytes getters.
      getSerializedSize();
      // A field is written only when its presence bit is set, so a channelId explicitly set to 0
      // is written as tag 8 followed by 0, while an unset one is omitted.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, channelId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSubChannelIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSdkVerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getReunionSdkVerBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getAuthUserIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, platformUserId_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, apcId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getRegistrationIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getPackageIdBytes());
      }
      // Unknown fields go last, so a message parsed and written again keeps fields this class does
      // not recognise.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed. The memo is valid because the message's fields never change after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // An int32 costs one tag byte plus its varint length. For example, channelId = 5 gives 2
        // bytes; a negative value is written as a 10-byte varint, so it gives 11.
        size += CodedOutputStream
          .computeInt32Size(1, channelId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A string costs one tag byte, a varint length, and then its bytes; for example, "abc"
        // gives 1 + 1 + 3 = 5 bytes.
        size += CodedOutputStream
          .computeBytesSize(2, getSubChannelIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getSdkVerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getReunionSdkVerBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getAuthUserIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, platformUserId_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, apcId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getRegistrationIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getPackageIdBytes());
      }
      // Adds the unknown fields, matching the order in which writeTo writes them.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Fixed serialization version for Java object serialization of the message.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      // Delegates Java serialization to the library's replacement object instead of serializing
      // the fields directly.
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload delegates to PARSER, so parsing logic exists only in the stream
     * constructor, and missing required fields cause an exception.
     */
    public static ProtoPublish parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoPublish parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoPublish parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoPublish parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoPublish parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoPublish parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message; this
     * allows several messages to share one stream.
     */
    public static ProtoPublish parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoPublish parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProtoPublish parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoPublish parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Returns a fresh builder with every field unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of the prototype's present fields and unknown fields, merged into a new
     * builder.
     */
    public static Builder newBuilder(ProtoPublish prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Used by the library when this message sits inside a parent builder; the parent is notified
     * of changes through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable companion that collects field values and presence bits, then produces an immutable
     * ProtoPublish through build or buildPartial.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ProtoPublishOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return Publish.internal_static_ProtoPublish_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Publish.internal_static_ProtoPublish_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProtoPublish.class, ProtoPublish.Builder.class);
      }
      
      
      // Construct using ProtoPublish.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * There are no message-typed fields, so there are no nested field builders to create; the
       * check has nothing to do.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Returns each field to its default and clears its presence bit, so afterwards no field
       * reports has as true.
       */
      public Builder clear() {
        super.clear();
        channelId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        subChannelId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        sdkVer_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        reunionSdkVer_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        authUserId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        platformUserId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        apcId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        registrationId_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        packageId_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      
      /**
       * Goes through buildPartial, so a builder with missing required fields can still be cloned
       * without an exception.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Publish.internal_static_ProtoPublish_descriptor;
      }
      
      public ProtoPublish getDefaultInstanceForType() {
        return ProtoPublish.getDefaultInstance();
      }
      
      /**
       * Throws the library's uninitialized-message exception when any required field is unset;
       * buildPartial skips that check.
       */
      public ProtoPublish build() {
        ProtoPublish result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Creates the message from this builder, then copies the presence bits one by one and
       * assigns each value. The values are assigned whether or not their bit is set.
       */
      public ProtoPublish buildPartial() {
        ProtoPublish result = new ProtoPublish(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.channelId_ = channelId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.subChannelId_ = subChannelId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.sdkVer_ = sdkVer_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.reunionSdkVer_ = reunionSdkVer_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.authUserId_ = authUserId_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.platformUserId_ = platformUserId_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.apcId_ = apcId_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.registrationId_ = registrationId_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.packageId_ = packageId_;
        // The message gets only the bits that were set here, so its has methods match this
        // builder's at the moment of building.
        result.bitField0_ = to_bitField0_;
        // Notifies the library that a message was built from this builder.
        onBuilt();
        return result;
      }
      
      /**
       * Uses the typed merge when the other message is a ProtoPublish; otherwise the library
       * merges field by field through descriptors.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ProtoPublish) {
          return mergeFrom((ProtoPublish)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Copies each field that is present in other, overwriting the value here; fields absent in
       * other leave this builder unchanged.
       */
      public Builder mergeFrom(ProtoPublish other) {
        // The default instance has no fields set, so merging it would change nothing.
        if (other == ProtoPublish.getDefaultInstance()) return this;
        if (other.hasChannelId()) {
          setChannelId(other.getChannelId());
        }
        if (other.hasSubChannelId()) {
          // Takes the raw String or ByteString reference directly, skipping the UTF-8 conversion a
          // getter would do, and sets the bit by hand.
          bitField0_ |= 0x00000002;
          subChannelId_ = other.subChannelId_;
          onChanged();
        }
        if (other.hasSdkVer()) {
          bitField0_ |= 0x00000004;
          sdkVer_ = other.sdkVer_;
          onChanged();
        }
        if (other.hasReunionSdkVer()) {
          bitField0_ |= 0x00000008;
          reunionSdkVer_ = other.reunionSdkVer_;
          onChanged();
        }
        if (other.hasAuthUserId()) {
          bitField0_ |= 0x00000010;
          authUserId_ = other.authUserId_;
          onChanged();
        }
        if (other.hasPlatformUserId()) {
          setPlatformUserId(other.getPlatformUserId());
        }
        if (other.hasApcId()) {
          setApcId(other.getApcId());
        }
        if (other.hasRegistrationId()) {
          bitField0_ |= 0x00000080;
          registrationId_ = other.registrationId_;
          onChanged();
        }
        if (other.hasPackageId()) {
          bitField0_ |= 0x00000100;
          packageId_ = other.packageId_;
          onChanged();
        }
        // Unknown fields from both sides are combined instead of replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same required-field rule as the message's isInitialized, but without a cache because the
       * builder's fields can still change.
       */
      public final boolean isInitialized() {
        if (!hasChannelId()) {
          
          return false;
        }
        if (!hasSubChannelId()) {
          
          return false;
        }
        if (!hasSdkVer()) {
          
          return false;
        }
        if (!hasReunionSdkVer()) {
          
          return false;
        }
        if (!hasAuthUserId()) {
          
          return false;
        }
        if (!hasPlatformUserId()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Parses a message from the stream and merges it into this builder. On a parse error,
       * whatever was read before the error is still merged, and then the exception is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ProtoPublish parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partial message comes from the setUnfinishedMessage call in the parsing
          // constructor.
          parsedMessage = (ProtoPublish) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Runs even when the exception is rethrown, so a failed parse can leave this builder
          // partly updated.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, using the same bit layout as the message; buildPartial
       * copies them into the message.
       */
      private int bitField0_;
      
      // required int32 channelId = 1;
      private int channelId_ ;
      public boolean hasChannelId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getChannelId() {
        return channelId_;
      }
      /**
       * Stores the value and marks the field present; onChanged notifies any parent builder.
       */
      public Builder setChannelId(int value) {
        bitField0_ |= 0x00000001;
        channelId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the presence bit and resets the value to 0, so hasChannelId becomes false.
       */
      public Builder clearChannelId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        channelId_ = 0;
        onChanged();
        return this;
      }
      
      // required string subChannelId = 2;
      private Object subChannelId_ = "";
      public boolean hasSubChannelId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Unlike the message getter, this one caches the decoded String even when the bytes are not
       * valid UTF-8.
       */
      public String getSubChannelId() {
        Object ref = subChannelId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          subChannelId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSubChannelIdBytes() {
        Object ref = subChannelId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          subChannelId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * A null value is rejected with NullPointerException before any state changes.
       */
      public Builder setSubChannelId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        subChannelId_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets the value to the default instance's value, which initFields sets to "".
       */
      public Builder clearSubChannelId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        subChannelId_ = getDefaultInstance().getSubChannelId();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given without checking UTF-8; decoding happens only if getSubChannelId
       * is called later.
       */
      public Builder setSubChannelIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        subChannelId_ = value;
        onChanged();
        return this;
      }
      
      // required string sdkVer = 3;
      private Object sdkVer_ = "";
      public boolean hasSdkVer() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Caches the decoded String without a UTF-8 validity check, like getSubChannelId in this
       * builder.
       */
      public String getSdkVer() {
        Object ref = sdkVer_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          sdkVer_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSdkVerBytes() {
        Object ref = sdkVer_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          sdkVer_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks sdkVer present.
       */
      public Builder setSdkVer(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sdkVer_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores "" from the default instance and clears the presence bit.
       */
      public Builder clearSdkVer() {
        bitField0_ = (bitField0_ & ~0x00000004);
        sdkVer_ = getDefaultInstance().getSdkVer();
        onChanged();
        return this;
      }
      /**
       * Stores raw bytes without validation, like setSubChannelIdBytes.
       */
      public Builder setSdkVerBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        sdkVer_ = value;
        onChanged();
        return this;
      }
      
      // required string reunionSdkVer = 4;
      private Object reunionSdkVer_ = "";
      public boolean hasReunionSdkVer() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getReunionSdkVer() {
        Object ref = reunionSdkVer_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          reunionSdkVer_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getReunionSdkVerBytes() {
        Object ref = reunionSdkVer_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          reunionSdkVer_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks reunionSdkVer present.
       */
      public Builder setReunionSdkVer(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        reunionSdkVer_ = value;
        onChanged();
        return this;
      }
      public Builder clearReunionSdkVer() {
        bitField0_ = (bitField0_ & ~0x00000008);
        reunionSdkVer_ = getDefaultInstance().getReunionSdkVer();
        onChanged();
        return this;
      }
      public Builder setReunionSdkVerBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        reunionSdkVer_ = value;
        onChanged();
        return this;
      }
      
      // required string authUserId = 5;
      private Object authUserId_ = "";
      public boolean hasAuthUserId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getAuthUserId() {
        Object ref = authUserId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          authUserId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getAuthUserIdBytes() {
        Object ref = authUserId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          authUserId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks authUserId present.
       */
      public Builder setAuthUserId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        authUserId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAuthUserId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        authUserId_ = getDefaultInstance().getAuthUserId();
        onChanged();
        return this;
      }
      public Builder setAuthUserIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        authUserId_ = value;
        onChanged();
        return this;
      }
      
      // required int32 platformUserId = 6;
      private int platformUserId_ ;
      public boolean hasPlatformUserId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getPlatformUserId() {
        return platformUserId_;
      }
      /**
       * Marks the required platformUserId field present; build fails until this or a merge sets
       * it.
       */
      public Builder setPlatformUserId(int value) {
        bitField0_ |= 0x00000020;
        platformUserId_ = value;
        onChanged();
        return this;
      }
      public Builder clearPlatformUserId() {
        bitField0_ = (bitField0_ & ~0x00000020);
        platformUserId_ = 0;
        onChanged();
        return this;
      }
      
      // optional int32 apcId = 7;
      private int apcId_ ;
      public boolean hasApcId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getApcId() {
        return apcId_;
      }
      /**
       * Marks the optional apcId field present, so writeTo will include it even when the value is
       * 0.
       */
      public Builder setApcId(int value) {
        bitField0_ |= 0x00000040;
        apcId_ = value;
        onChanged();
        return this;
      }
      /**
       * Makes apcId absent again, so it is left out of the output.
       */
      public Builder clearApcId() {
        bitField0_ = (bitField0_ & ~0x00000040);
        apcId_ = 0;
        onChanged();
        return this;
      }
      
      // optional string registrationId = 8;
      private Object registrationId_ = "";
      public boolean hasRegistrationId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getRegistrationId() {
        Object ref = registrationId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          registrationId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getRegistrationIdBytes() {
        Object ref = registrationId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          registrationId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; setting an empty string still marks the optional field present, so it is
       * written.
       */
      public Builder setRegistrationId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        registrationId_ = value;
        onChanged();
        return this;
      }
      public Builder clearRegistrationId() {
        bitField0_ = (bitField0_ & ~0x00000080);
        registrationId_ = getDefaultInstance().getRegistrationId();
        onChanged();
        return this;
      }
      public Builder setRegistrationIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        registrationId_ = value;
        onChanged();
        return this;
      }
      
      // optional string packageId = 9;
      private Object packageId_ = "";
      public boolean hasPackageId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getPackageId() {
        Object ref = packageId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          packageId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPackageIdBytes() {
        Object ref = packageId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          packageId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks the optional packageId field present.
       */
      public Builder setPackageId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        packageId_ = value;
        onChanged();
        return this;
      }
      public Builder clearPackageId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        packageId_ = getDefaultInstance().getPackageId();
        onChanged();
        return this;
      }
      /**
       * Stores raw bytes without UTF-8 validation, like the other Bytes setters.
       */
      public Builder setPackageIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        packageId_ = value;
        onChanged();
        return this;
      }
    }
    
    static {
      // The no-init constructor leaves string fields null, so initFields must run next to give the
      // shared default instance its "" and 0 values.
      defaultInstance = new ProtoPublish(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Both are assigned by the assigner in the static block below; reading them before that block
   * has run gives null.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_ProtoPublish_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_ProtoPublish_fieldAccessorTable;
  
  /**
   * Schema descriptor for the whole file; it is set once the static initializer completes.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema of the message, split across concatenated literals. Its field numbers and
    // types must agree with the tags used in parsing and with the accessor names below.
    String[] descriptorData = {
      "\n\031proto/orion/publish.proto\"\304\001\n\014ProtoPub" +
      "lish\022\021\n\tchannelId\030\001 \002(\005\022\024\n\014subChannelId\030" +
      "\002 \002(\t\022\016\n\006sdkVer\030\003 \002(\t\022\025\n\rreunionSdkVer\030" +
      "\004 \002(\t\022\022\n\nauthUserId\030\005 \002(\t\022\026\n\016platformUse" +
      "rId\030\006 \002(\005\022\r\n\005apcId\030\007 \001(\005\022\026\n\016registration" +
      "Id\030\010 \001(\t\022\021\n\tpackageId\030\t \001(\tB$\n\031com.gaia." +
      "orion.core.protoB\007Publish"
    };
    // Called back once the file descriptor is built; it stores the descriptor and derives the
    // message descriptor and accessor table from it.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Takes the first message type declared in the file descriptor; the message's
          // getDescriptor methods return this value.
          internal_static_ProtoPublish_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The library looks up methods by prefixing these names (for example, get, set, has,
          // clear), so each must match the accessor suffixes exactly, in field-number order.
          internal_static_ProtoPublish_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_ProtoPublish_descriptor,
              new String[] { "ChannelId", "SubChannelId", "SdkVer", "ReunionSdkVer", "AuthUserId", "PlatformUserId", "ApcId", "RegistrationId", "PackageId", });
          // Returning null tells the library that no extension registry is needed for this file.
          return null;
        }
      };
    // Parses the descriptor data against an empty list of dependency files, then calls the
    // assigner with the result.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
