package com.lanrelor.reunion.basemsg;

import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class BaseProto2 {

  public interface ProtoBaseMsgOrBuilder extends MessageOrBuilder {
  }

  /**
   * Protobuf type {@code ProtoBaseMsg}
   */
  public static final class ProtoBaseMsg extends
          GeneratedMessage
          implements ProtoBaseMsgOrBuilder {
    private static final ProtoBaseMsg defaultInstance =
            new ProtoBaseMsg(true);
    public static Parser<ProtoBaseMsg> PARSER =
            new AbstractParser<ProtoBaseMsg>() {
              public ProtoBaseMsg parsePartialFrom(
                      CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
                      throws InvalidProtocolBufferException {
                return new ProtoBaseMsg(input, extensionRegistry);
              }
            };
    // optional string muid = 1;
    private Object muid;
    // optional string mac = 2;
    private Object mac;
    // optional string oaid = 3;
    private Object oaid;
    // optional string androidId = 4;
    private Object androidId;
    // optional string bokeId = 6;
    private Object bokeId;
    // optional string baid = 7;
    private Object baid;
    // optional string clientId = 8;
    private Object clientId;
    // optional string deviceId = 9;
    private Object deviceId;
    // optional string idfv = 10;
    private Object idfv;
    private final UnknownFieldSet unknownFields;
    private int bitField0;
    // optional int32 platform = 5;
    private int platform;
    // optional string ua = 11;
    private Object ua;
    // optional string fingerprintId = 12;
    private Object fingerprintId;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    // Use ProtoBaseMsg.newBuilder() to construct.
    private ProtoBaseMsg(Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private ProtoBaseMsg(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ProtoBaseMsg getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public static Builder newBuilder(ProtoBaseMsg prototype) {
      return newBuilder().mergeBaseMsg(prototype);
    }

    private ProtoBaseMsg(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0 |= 0x00000001;
              muid = input.readBytes();
              break;
            }
            case 18: {
              bitField0 |= 0x00000002;
              mac = input.readBytes();
              break;
            }
            case 26: {
              bitField0 |= 0x00000004;
              oaid = input.readBytes();
              break;
            }
            case 34: {
              bitField0 |= 0x00000008;
              androidId = input.readBytes();
              break;
            }
            case 40: {
              bitField0 |= 0x00000010;
              platform = input.readInt32();
              break;
            }
            case 50: {
              bitField0 |= 0x00000020;
              bokeId = input.readBytes();
              break;
            }
            case 58: {
              bitField0 |= 0x00000040;
              baid = input.readBytes();
              break;
            }
            case 66: {
              bitField0 |= 0x00000080;
              clientId = input.readBytes();
              break;
            }
            case 74: {
              bitField0 |= 0x00000100;
              deviceId = input.readBytes();
              break;
            }
            case 82: {
              bitField0 |= 0x00000200;
              idfv = input.readBytes();
              break;
            }
            case 90: {
              bitField0 |= 0x00000400;
              ua = input.readBytes();
              break;
            }
            case 98: {
              bitField0 |= 0x00000800;
              fingerprintId = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public Parser<ProtoBaseMsg> getParserForType() {
      return PARSER;
    }

    @Override
    public ProtoBaseMsg getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public boolean hasMuid() {
      return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public com.google.protobuf.ByteString getMuidBytes() {
      Object ref = muid;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        muid = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasMac() {
      return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public com.google.protobuf.ByteString getMacBytes() {
      Object ref = mac;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        mac = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasOaid() {
      return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public com.google.protobuf.ByteString getOaidBytes() {
      Object ref = oaid;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        oaid = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasAndroidId() {
      return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public com.google.protobuf.ByteString getAndroidIdBytes() {
      Object ref = androidId;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        androidId = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasPlatform() {
      return ((bitField0 & 0x00000010) == 0x00000010);
    }

    public int getPlatform() {
      return platform;
    }

    public boolean hasBokeId() {
      return ((bitField0 & 0x00000020) == 0x00000020);
    }

    public com.google.protobuf.ByteString getBokeIdBytes() {
      Object ref = bokeId;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        bokeId = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasBaid() {
      return ((bitField0 & 0x00000040) == 0x00000040);
    }

    public com.google.protobuf.ByteString getBaidBytes() {
      Object ref = baid;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        baid = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasClientId() {
      return ((bitField0 & 0x00000080) == 0x00000080);
    }

    public com.google.protobuf.ByteString getClientIdBytes() {
      Object ref = clientId;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        clientId = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasDeviceId() {
      return ((bitField0 & 0x00000100) == 0x00000100);
    }

    public com.google.protobuf.ByteString getDeviceIdBytes() {
      Object ref = deviceId;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        deviceId = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasIdfv() {
      return ((bitField0 & 0x00000200) == 0x00000200);
    }

    public com.google.protobuf.ByteString getIdfvBytes() {
      Object ref = idfv;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        idfv = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasUa() {
      return ((bitField0 & 0x00000400) == 0x00000400);
    }

    public com.google.protobuf.ByteString getUaBytes() {
      Object ref = ua;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        ua = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public boolean hasFingerprintId() {
      return ((bitField0 & 0x00000800) == 0x00000800);
    }

    public com.google.protobuf.ByteString getFingerprintIdBytes() {
      Object ref = fingerprintId;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8(
                        (java.lang.String) ref);
        fingerprintId = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // The plain getters and the builder's has, get, set and clear accessors below are the ones
    // the field accessor table looks up (toString, equals, hashCode and getAllFields use it).
    private static java.lang.String toStringValue(Object ref) {
      return ref instanceof java.lang.String ? (java.lang.String) ref
              : ((com.google.protobuf.ByteString) ref).toStringUtf8();
    }

    public java.lang.String getMuid() {
      return toStringValue(muid);
    }

    public java.lang.String getMac() {
      return toStringValue(mac);
    }

    public java.lang.String getOaid() {
      return toStringValue(oaid);
    }

    public java.lang.String getAndroidId() {
      return toStringValue(androidId);
    }

    public java.lang.String getBokeId() {
      return toStringValue(bokeId);
    }

    public java.lang.String getBaid() {
      return toStringValue(baid);
    }

    public java.lang.String getClientId() {
      return toStringValue(clientId);
    }

    public java.lang.String getDeviceId() {
      return toStringValue(deviceId);
    }

    public java.lang.String getIdfv() {
      return toStringValue(idfv);
    }

    public java.lang.String getUa() {
      return toStringValue(ua);
    }

    public java.lang.String getFingerprintId() {
      return toStringValue(fingerprintId);
    }

    private void initFields() {
      muid = "";
      mac = "";
      oaid = "";
      androidId = "";
      platform = 0;
      bokeId = "";
      baid = "";
      clientId = "";
      deviceId = "";
      idfv = "";
      ua = "";
      fingerprintId = "";
    }

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
      getSerializedSize();
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getMuidBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMacBytes());
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getOaidBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getAndroidIdBytes());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, platform);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getBokeIdBytes());
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getBaidBytes());
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getClientIdBytes());
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getDeviceIdBytes());
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getIdfvBytes());
      }
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getUaBytes());
      }
      if (((bitField0 & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getFingerprintIdBytes());
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeBytesSize(1, getMuidBytes());
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeBytesSize(2, getMacBytes());
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBytesSize(3, getOaidBytes());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeBytesSize(4, getAndroidIdBytes());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
                .computeInt32Size(5, platform);
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
                .computeBytesSize(6, getBokeIdBytes());
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
                .computeBytesSize(7, getBaidBytes());
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
                .computeBytesSize(8, getClientIdBytes());
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
                .computeBytesSize(9, getDeviceIdBytes());
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
                .computeBytesSize(10, getIdfvBytes());
      }
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
                .computeBytesSize(11, getUaBytes());
      }
      if (((bitField0 & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
                .computeBytesSize(12, getFingerprintIdBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    protected Object writeReplace()
            throws ObjectStreamException {
      return super.writeReplace();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    protected Builder newBuilderForType(
            BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return BaseProto2.fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      ProtoBaseMsg.class, Builder.class);
    }

    public static final class Builder extends
            GeneratedMessage.Builder<Builder>
            implements ProtoBaseMsgOrBuilder {
      // optional string muid = 1;
      private Object muid = "";
      // optional string mac = 2;
      private Object mac = "";
      // optional string oaid = 3;
      private Object oaid = "";
      // optional string androidId = 4;
      private Object androidId = "";
      // optional string bokeId = 6;
      private Object bokeId = "";
      // optional string baid = 7;
      private Object baid = "";
      // optional string clientId = 8;
      private Object clientId = "";
      // optional string deviceId = 9;
      private Object deviceId = "";
      // optional string idfv = 10;
      private Object idfv = "";
      private int bitField0;
      // optional int32 platform = 5;
      private int platform;
      // optional string ua = 11;
      private Object ua = "";
      // optional string fingerprintId = 12;
      private Object fingerprintId = "";

      // Construct using BaseProto2.ProtoBaseMsg.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private static Builder create() {
        return new Builder();
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }

      public Builder clear() {
        super.clear();
        muid = "";
        bitField0 = (bitField0 & ~0x00000001);
        mac = "";
        bitField0 = (bitField0 & ~0x00000002);
        oaid = "";
        bitField0 = (bitField0 & ~0x00000004);
        androidId = "";
        bitField0 = (bitField0 & ~0x00000008);
        platform = 0;
        bitField0 = (bitField0 & ~0x00000010);
        bokeId = "";
        bitField0 = (bitField0 & ~0x00000020);
        baid = "";
        bitField0 = (bitField0 & ~0x00000040);
        clientId = "";
        bitField0 = (bitField0 & ~0x00000080);
        deviceId = "";
        bitField0 = (bitField0 & ~0x00000100);
        idfv = "";
        bitField0 = (bitField0 & ~0x00000200);
        ua = "";
        bitField0 = (bitField0 & ~0x00000400);
        fingerprintId = "";
        bitField0 = (bitField0 & ~0x00000800);
        return this;
      }

      public Builder clone() {
        return create().mergeBaseMsg(buildPartial());
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return BaseProto2.descriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return BaseProto2.fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProtoBaseMsg.class, Builder.class);
      }

      public ProtoBaseMsg getDefaultInstanceForType() {
        return ProtoBaseMsg.getDefaultInstance();
      }

      public ProtoBaseMsg build() {
        ProtoBaseMsg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ProtoBaseMsg buildPartial() {
        ProtoBaseMsg result = new ProtoBaseMsg(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.muid = muid;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.mac = mac;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.oaid = oaid;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.androidId = androidId;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.platform = platform;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.bokeId = bokeId;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.baid = baid;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.clientId = clientId;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.deviceId = deviceId;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.idfv = idfv;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.ua = ua;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.fingerprintId = fingerprintId;
        result.bitField0 = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof ProtoBaseMsg) {
          return mergeBaseMsg((ProtoBaseMsg) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeBaseMsg(ProtoBaseMsg other) {
        if (other == ProtoBaseMsg.getDefaultInstance()) return this;
        if (other.hasMuid()) {
          bitField0 |= 0x00000001;
          muid = other.muid;
          onChanged();
        }
        if (other.hasMac()) {
          bitField0 |= 0x00000002;
          mac = other.mac;
          onChanged();
        }
        if (other.hasOaid()) {
          bitField0 |= 0x00000004;
          oaid = other.oaid;
          onChanged();
        }
        if (other.hasAndroidId()) {
          bitField0 |= 0x00000008;
          androidId = other.androidId;
          onChanged();
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (other.hasBokeId()) {
          bitField0 |= 0x00000020;
          bokeId = other.bokeId;
          onChanged();
        }
        if (other.hasBaid()) {
          bitField0 |= 0x00000040;
          baid = other.baid;
          onChanged();
        }
        if (other.hasClientId()) {
          bitField0 |= 0x00000080;
          clientId = other.clientId;
          onChanged();
        }
        if (other.hasDeviceId()) {
          bitField0 |= 0x00000100;
          deviceId = other.deviceId;
          onChanged();
        }
        if (other.hasIdfv()) {
          bitField0 |= 0x00000200;
          idfv = other.idfv;
          onChanged();
        }
        if (other.hasUa()) {
          bitField0 |= 0x00000400;
          ua = other.ua;
          onChanged();
        }
        if (other.hasFingerprintId()) {
          bitField0 |= 0x00000800;
          fingerprintId = other.fingerprintId;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        ProtoBaseMsg parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ProtoBaseMsg) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeBaseMsg(parsedMessage);
          }
        }
        return this;
      }

      // optional string muid = 1;

      /**
       * <code>optional string muid = 1;</code>
       */
      public Builder setMuid(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        muid = value;
        onChanged();
        return this;
      }

      // optional string mac = 2;

      /**
       * <code>optional string mac = 2;</code>
       */
      public Builder setMac(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        mac = value;
        onChanged();
        return this;
      }

      // optional string oaid = 3;

      /**
       * <code>optional string oaid = 3;</code>
       */
      public Builder setOaid(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000004;
        oaid = value;
        onChanged();
        return this;
      }

      // optional string androidId = 4;

      /**
       * <code>optional string androidId = 4;</code>
       */
      public Builder setAndroidId(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000008;
        androidId = value;
        onChanged();
        return this;
      }

      // optional int32 platform = 5;

      /**
       * <code>optional int32 platform = 5;</code>
       */
      public Builder setPlatform(int value) {
        bitField0 |= 0x00000010;
        platform = value;
        onChanged();
        return this;
      }

      // optional string clientId = 8;

      /**
       * <code>optional string clientId = 8;</code>
       */
      public Builder setClientId(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000080;
        clientId = value;
        onChanged();
        return this;
      }

      // optional string ua = 11;

      /**
       * <code>optional string ua = 11;</code>
       */
      public Builder setUa(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000400;
        ua = value;
        onChanged();
        return this;
      }

      // optional string fingerprintId = 12;

      /**
       * <code>optional string fingerprintId = 12;</code>
       */
      public Builder setFingerprintId(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000800;
        fingerprintId = value;
        onChanged();
        return this;
      }

      public boolean hasMuid() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }

      public java.lang.String getMuid() {
        return ProtoBaseMsg.toStringValue(muid);
      }

      public Builder clearMuid() {
        bitField0 = (bitField0 & ~0x00000001);
        muid = "";
        onChanged();
        return this;
      }

      public boolean hasMac() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }

      public java.lang.String getMac() {
        return ProtoBaseMsg.toStringValue(mac);
      }

      public Builder clearMac() {
        bitField0 = (bitField0 & ~0x00000002);
        mac = "";
        onChanged();
        return this;
      }

      public boolean hasOaid() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }

      public java.lang.String getOaid() {
        return ProtoBaseMsg.toStringValue(oaid);
      }

      public Builder clearOaid() {
        bitField0 = (bitField0 & ~0x00000004);
        oaid = "";
        onChanged();
        return this;
      }

      public boolean hasAndroidId() {
        return ((bitField0 & 0x00000008) == 0x00000008);
      }

      public java.lang.String getAndroidId() {
        return ProtoBaseMsg.toStringValue(androidId);
      }

      public Builder clearAndroidId() {
        bitField0 = (bitField0 & ~0x00000008);
        androidId = "";
        onChanged();
        return this;
      }

      public boolean hasPlatform() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }

      public int getPlatform() {
        return platform;
      }

      public Builder clearPlatform() {
        bitField0 = (bitField0 & ~0x00000010);
        platform = 0;
        onChanged();
        return this;
      }

      public boolean hasBokeId() {
        return ((bitField0 & 0x00000020) == 0x00000020);
      }

      public java.lang.String getBokeId() {
        return ProtoBaseMsg.toStringValue(bokeId);
      }

      public Builder setBokeId(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000020;
        bokeId = value;
        onChanged();
        return this;
      }

      public Builder clearBokeId() {
        bitField0 = (bitField0 & ~0x00000020);
        bokeId = "";
        onChanged();
        return this;
      }

      public boolean hasBaid() {
        return ((bitField0 & 0x00000040) == 0x00000040);
      }

      public java.lang.String getBaid() {
        return ProtoBaseMsg.toStringValue(baid);
      }

      public Builder setBaid(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000040;
        baid = value;
        onChanged();
        return this;
      }

      public Builder clearBaid() {
        bitField0 = (bitField0 & ~0x00000040);
        baid = "";
        onChanged();
        return this;
      }

      public boolean hasClientId() {
        return ((bitField0 & 0x00000080) == 0x00000080);
      }

      public java.lang.String getClientId() {
        return ProtoBaseMsg.toStringValue(clientId);
      }

      public Builder clearClientId() {
        bitField0 = (bitField0 & ~0x00000080);
        clientId = "";
        onChanged();
        return this;
      }

      public boolean hasDeviceId() {
        return ((bitField0 & 0x00000100) == 0x00000100);
      }

      public java.lang.String getDeviceId() {
        return ProtoBaseMsg.toStringValue(deviceId);
      }

      public Builder setDeviceId(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000100;
        deviceId = value;
        onChanged();
        return this;
      }

      public Builder clearDeviceId() {
        bitField0 = (bitField0 & ~0x00000100);
        deviceId = "";
        onChanged();
        return this;
      }

      public boolean hasIdfv() {
        return ((bitField0 & 0x00000200) == 0x00000200);
      }

      public java.lang.String getIdfv() {
        return ProtoBaseMsg.toStringValue(idfv);
      }

      public Builder setIdfv(
              java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0 |= 0x00000200;
        idfv = value;
        onChanged();
        return this;
      }

      public Builder clearIdfv() {
        bitField0 = (bitField0 & ~0x00000200);
        idfv = "";
        onChanged();
        return this;
      }

      public boolean hasUa() {
        return ((bitField0 & 0x00000400) == 0x00000400);
      }

      public java.lang.String getUa() {
        return ProtoBaseMsg.toStringValue(ua);
      }

      public Builder clearUa() {
        bitField0 = (bitField0 & ~0x00000400);
        ua = "";
        onChanged();
        return this;
      }

      public boolean hasFingerprintId() {
        return ((bitField0 & 0x00000800) == 0x00000800);
      }

      public java.lang.String getFingerprintId() {
        return ProtoBaseMsg.toStringValue(fingerprintId);
      }

      public Builder clearFingerprintId() {
        bitField0 = (bitField0 & ~0x00000800);
        fingerprintId = "";
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance.initFields();
    }
  }

  private static Descriptors.Descriptor
          descriptor;
  private static
  com.google.protobuf.GeneratedMessage.FieldAccessorTable
          fieldAccessorTable;
  private static Descriptors.FileDescriptor
          fileDescriptor;

  static {
    String[] descriptorData = {
            "\n\rbasemsg.proto\"\u00cf\u0001\n\fProtoBaseMsg\u0012\f\n\u0004muid" +
                    "\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003mac\u0018\u0002 \u0001(\t" +
                    "\u0012\f\n\u0004oaid\u0018\u0003 \u0001(\t\u0012\u0011\n\tandroidId\u0018" +
                    "\u0004 \u0001(\t\u0012\u0010\n\bplatform\u0018\u0005 \u0001(\005\u0012\u000e" +
                    "\n\006bokeId\u0018\u0006 \u0001(\t\u0012\f\n\004baid\u0018\u0007 \u0001(" +
                    "\t\u0012\u0010\n\bclientId\u0018\b \u0001(\t\u0012\u0010\n\bdeviceI" +
                    "d\u0018\t \u0001(\t\u0012\f\n\004idfv\u0018\n \u0001(\t\u0012\n\n\002ua" +
                    "\u0018\u000b \u0001(\t\u0012\025\n\rfingerprintId\u0018\f " +
                    "\u0001(\tB)\n\034com.gaia.reunion." +
                    "logic.protoB\tBaseProto"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
              public ExtensionRegistry assignDescriptors(
                      Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                descriptor = getDescriptor().getMessageTypes().get(0);
                fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                        descriptor,
                        new String[]{"Muid", "Mac", "Oaid", "AndroidId", "Platform", "BokeId", "Baid", "ClientId", "DeviceId", "Idfv", "Ua", "FingerprintId",});
                return null;
              }
            };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData, new Descriptors.FileDescriptor[]{
            }, assigner);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
