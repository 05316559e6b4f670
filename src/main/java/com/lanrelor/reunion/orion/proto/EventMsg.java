/*
 * Defines the event log message: an immutable value type with sixteen numbered fields (eleven
 * required, five optional), its mutable Builder, and the binary reader and writer for it. A
 * Builder records each assigned value and sets a matching presence bit in bitField0_. buildPartial
 * copies values and bits into a new ProtoEventMsg, and build additionally rejects a result whose
 * required fields or required nested messages are unset. Bytes enter through PARSER, whose
 * constructor reads tags one by one and sets the same presence bits. getSerializedSize and writeTo
 * emit only fields whose bit is set. The outer static block builds the file descriptor, linking
 * the Cp, Publish, Ad and Device descriptors, and the reflective accessor table depends on it.
 */
package com.lanrelor.reunion.orion.proto;

import com.google.protobuf.Parser;

/**
 * Outer holder that groups the message interface, the message class, its Builder and the static
 * descriptor state; it carries no instance data of its own.
 */
public final class EventMsg {
  /**
   * Private so the holder is never instantiated; every member used from outside is static.
   */
  private EventMsg() {}
  /**
   * Empty body, so passing any registry here leaves that registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Protobuf interface {@code ProtoEventMsg}
   */
  public interface ProtoEventMsgOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // required string logId = 1;
    /**
     * <code>required string logId = 1;</code>
     */
    boolean hasLogId();
    /**
     * <code>required string logId = 1;</code>
     */
    String getLogId();
    /**
     * <code>required string logId = 1;</code>
     */
    com.google.protobuf.ByteString
        getLogIdBytes();

    // required int64 logSessionId = 2;
    /**
     * <code>required int64 logSessionId = 2;</code>
     */
    boolean hasLogSessionId();
    /**
     * <code>required int64 logSessionId = 2;</code>
     */
    long getLogSessionId();

    // required int32 logRn = 3;
    /**
     * <code>required int32 logRn = 3;</code>
     */
    boolean hasLogRn();
    /**
     * <code>required int32 logRn = 3;</code>
     */
    int getLogRn();

    // required int64 logFlushTime = 4;
    /**
     * <code>required int64 logFlushTime = 4;</code>
     */
    boolean hasLogFlushTime();
    /**
     * <code>required int64 logFlushTime = 4;</code>
     */
    long getLogFlushTime();

    // required string orionVer = 5;
    /**
     * <code>required string orionVer = 5;</code>
     */
    boolean hasOrionVer();
    /**
     * <code>required string orionVer = 5;</code>
     */
    String getOrionVer();
    /**
     * <code>required string orionVer = 5;</code>
     */
    com.google.protobuf.ByteString
        getOrionVerBytes();

    // required int32 debug = 6;
    /**
     * <code>required int32 debug = 6;</code>
     */
    boolean hasDebug();
    /**
     * <code>required int32 debug = 6;</code>
     */
    int getDebug();

    // required string eventName = 7;
    /**
     * <code>required string eventName = 7;</code>
     */
    boolean hasEventName();
    /**
     * <code>required string eventName = 7;</code>
     */
    String getEventName();
    /**
     * <code>required string eventName = 7;</code>
     */
    com.google.protobuf.ByteString
        getEventNameBytes();

    // required int64 eventTime = 8;
    /**
     * <code>required int64 eventTime = 8;</code>
     */
    boolean hasEventTime();
    /**
     * <code>required int64 eventTime = 8;</code>
     */
    long getEventTime();

    // optional int64 serverTime = 9;
    /**
     * <code>optional int64 serverTime = 9;</code>
     */
    boolean hasServerTime();
    /**
     * <code>optional int64 serverTime = 9;</code>
     */
    long getServerTime();

    // required string event = 10;
    /**
     * <code>required string event = 10;</code>
     */
    boolean hasEvent();
    /**
     * <code>required string event = 10;</code>
     */
    String getEvent();
    /**
     * <code>required string event = 10;</code>
     */
    com.google.protobuf.ByteString
        getEventBytes();

    // required .ProtoCp cp = 11;
    /**
     * <code>required .ProtoCp cp = 11;</code>
     */
    boolean hasCp();
    /**
     * <code>required .ProtoCp cp = 11;</code>
     */
    Cp.ProtoCp getCp();
    /**
     * <code>required .ProtoCp cp = 11;</code>
     */
    Cp.ProtoCpOrBuilder getCpOrBuilder();

    // optional .ProtoPublish publish = 12;
    /**
     * <code>optional .ProtoPublish publish = 12;</code>
     */
    boolean hasPublish();
    /**
     * <code>optional .ProtoPublish publish = 12;</code>
     */
    Publish.ProtoPublish getPublish();
    /**
     * <code>optional .ProtoPublish publish = 12;</code>
     */
    Publish.ProtoPublishOrBuilder getPublishOrBuilder();

    // optional .ProtoAd ad = 13;
    /**
     * <code>optional .ProtoAd ad = 13;</code>
     */
    boolean hasAd();
    /**
     * <code>optional .ProtoAd ad = 13;</code>
     */
    Ad.ProtoAd getAd();
    /**
     * <code>optional .ProtoAd ad = 13;</code>
     */
    Ad.ProtoAdOrBuilder getAdOrBuilder();

    // required .ProtoDevice device = 14;
    /**
     * <code>required .ProtoDevice device = 14;</code>
     */
    boolean hasDevice();
    /**
     * <code>required .ProtoDevice device = 14;</code>
     */
    Device.ProtoDevice getDevice();
    /**
     * <code>required .ProtoDevice device = 14;</code>
     */
    Device.ProtoDeviceOrBuilder getDeviceOrBuilder();

    // optional int32 failTimes = 15;
    /**
     * <code>optional int32 failTimes = 15;</code>
     */
    boolean hasFailTimes();
    /**
     * <code>optional int32 failTimes = 15;</code>
     */
    int getFailTimes();

    // optional int32 ifCheck = 16;
    /**
     * <code>optional int32 ifCheck = 16;</code>
     */
    boolean hasIfCheck();
    /**
     * <code>optional int32 ifCheck = 16;</code>
     */
    int getIfCheck();
  }
  /**
   * Protobuf type {@code ProtoEventMsg}
   */
  public static final class ProtoEventMsg extends
      com.google.protobuf.GeneratedMessage
      implements ProtoEventMsgOrBuilder {
    // Use ProtoEventMsg.newBuilder() to construct.
    private ProtoEventMsg(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Used by buildPartial, which passes the builder in and then assigns every field and the
      // presence bits directly on the new instance; only the builder's unknown fields are taken
      // here.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to create the shared default instance; field defaults are
     * filled in there by a separate initFields call right after construction.
     */
    private ProtoEventMsg(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance whose presence bits are all clear and whose fields hold initFields defaults;
     * Builder.mergeFrom compares identity against it to skip a merge that could change nothing.
     */
    private static final ProtoEventMsg defaultInstance;
    public static ProtoEventMsg getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Returns the same singleton whatever the receiver's contents are, so it can serve as an empty
     * template for any instance.
     */
    public ProtoEventMsg getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds every tag the parsing switch does not recognise, so those bytes are written back out
     * by writeTo and counted by getSerializedSize instead of being dropped.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private ProtoEventMsg(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults must be in place before reading, because a field absent from the input is never
      // touched by the loop and would otherwise stay null (strings, nested messages) instead of ""
      // or a default instance.
      initFields();
      // Collects fields whose tags match no case below; it is built into the final unknownFields
      // in the finally block.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // Runs until readTag returns 0, meaning end of input, or parseUnknownField returns false,
        // which ends the loop on an end-group tag.
        while (!done) {
          // A tag packs the field number and wire type as number << 3 | type; case 10 is field 1
          // with type 2 (length-delimited) and case 16 is field 2 with type 0 (varint).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any tag not listed, including a known field number arriving with an unexpected wire
            // type, falls here and is kept as an unknown field; the position of default in the
            // switch has no effect on matching.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Strings are kept as raw ByteString; decoding to String is deferred to the getter, so
            // a message that is only passed along and re-written never decodes them.
            case 10: {
              // Each case sets the bit for its field, bit n-1 for field number n; field 1 is
              // 0x00000001 and field 11 is 0x00000400. A repeated scalar tag simply overwrites the
              // earlier value.
              bitField0_ |= 0x00000001;
              logId_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              logSessionId_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              logRn_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              logFlushTime_ = input.readInt64();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              orionVer_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              debug_ = input.readInt32();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              eventName_ = input.readBytes();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              eventTime_ = input.readInt64();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              serverTime_ = input.readInt64();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              event_ = input.readBytes();
              break;
            }
            // Tag 90 is field 11 (cp) as a length-delimited embedded message.
            case 90: {
              Cp.ProtoCp.Builder subBuilder = null;
              // If cp already appeared earlier in the same input, the new occurrence is merged
              // into the earlier one rather than replacing it, as protobuf does for repeated
              // occurrences of a singular message field.
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = cp_.toBuilder();
              }
              // Reads the embedded message through its own parser using the same extension
              // registry.
              cp_ = input.readMessage(Cp.ProtoCp.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(cp_);
                // buildPartial is used so that an inner message missing its own required fields is
                // kept without throwing here; the check is left to isInitialized.
                cp_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            // Same merge-on-repeat handling as cp, for field 12 (tag 12 << 3 | 2 = 98).
            case 98: {
              Publish.ProtoPublish.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) == 0x00000800)) {
                subBuilder = publish_.toBuilder();
              }
              publish_ = input.readMessage(Publish.ProtoPublish.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(publish_);
                publish_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            // Same merge-on-repeat handling for field 13 (tag 106).
            case 106: {
              Ad.ProtoAd.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) == 0x00001000)) {
                subBuilder = ad_.toBuilder();
              }
              ad_ = input.readMessage(Ad.ProtoAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ad_);
                ad_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
            // Same merge-on-repeat handling for field 14 (tag 114); device is required, so
            // isInitialized later checks it unconditionally.
            case 114: {
              Device.ProtoDevice.Builder subBuilder = null;
              if (((bitField0_ & 0x00002000) == 0x00002000)) {
                subBuilder = device_.toBuilder();
              }
              device_ = input.readMessage(Device.ProtoDevice.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(device_);
                device_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00002000;
              break;
            }
            // Tag 120 is field 15 as a varint.
            case 120: {
              bitField0_ |= 0x00004000;
              failTimes_ = input.readInt32();
              break;
            }
            // Tag 128 is field 16 as a varint; its encoded tag takes two bytes because 16 << 3
            // reaches 128, but readTag returns the decoded int, so the case label is still 128.
            case 128: {
              bitField0_ |= 0x00008000;
              ifCheck_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception so Builder.mergeFrom can keep the
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are rewrapped as InvalidProtocolBufferException with the same partial
        // message attached, so callers handle one exception type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so the partial message handed out with an exception
        // also carries the unknown fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor assigned by the outer static block's assigner.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return EventMsg.internal_static_ProtoEventMsg_descriptor;
    }

    /**
     * Reflection table mapping descriptor fields to this class's and the Builder's accessors;
     * ensureFieldAccessorsInitialized resolves those accessors the first time the table is used.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EventMsg.internal_static_ProtoEventMsg_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoEventMsg.class, Builder.class);
    }

    /**
     * parsePartialFrom builds a message without checking required fields; the library's parseFrom
     * entry points call it and then reject a result whose isInitialized is false.
     */
    public static Parser<ProtoEventMsg> PARSER =
        new com.google.protobuf.AbstractParser<ProtoEventMsg>() {
      public ProtoEventMsg parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ProtoEventMsg(input, extensionRegistry);
      }
    };

    /**
     * Lets generic code reach the same parser from an instance.
     */
    @Override
    public Parser<ProtoEventMsg> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits, one per field: bit 0 for field 1 through bit 15 (0x00008000) for field 16; a
     * clear bit means the field is unset and its stored value is only the default.
     */
    private int bitField0_;
    // required string logId = 1;
    public static final int LOGID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters below convert between them and cache
     * the result in this field.
     */
    private Object logId_;
    /**
     * <code>required string logId = 1;</code>
     */
    public boolean hasLogId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string logId = 1;</code>
     */
    public String getLogId() {
      // When the field still holds raw bytes, decodes them as UTF-8; the String is cached only if
      // the bytes are valid UTF-8, so invalid bytes stay stored as-is and are written back
      // unchanged, while the returned String carries replacement characters.
      Object ref = logId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          logId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string logId = 1;</code>
     */
    public com.google.protobuf.ByteString
        getLogIdBytes() {
      // Encodes a cached String back to UTF-8 and caches the ByteString, so getSerializedSize and
      // writeTo reuse one encoding instead of encoding twice.
      Object ref = logId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        logId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required int64 logSessionId = 2;
    public static final int LOGSESSIONID_FIELD_NUMBER = 2;
    /**
     * Zero when unset; hasLogSessionId is the only way to tell an absent value from an explicit 0.
     */
    private long logSessionId_;
    /**
     * <code>required int64 logSessionId = 2;</code>
     */
    public boolean hasLogSessionId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int64 logSessionId = 2;</code>
     */
    public long getLogSessionId() {
      // Returns 0 for an unset field; check the has method first when 0 is meaningful.
      return logSessionId_;
    }

    // required int32 logRn = 3;
    public static final int LOGRN_FIELD_NUMBER = 3;
    /**
     * Same presence rule: 0 here may mean unset or an explicit 0.
     */
    private int logRn_;
    /**
     * <code>required int32 logRn = 3;</code>
     */
    public boolean hasLogRn() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required int32 logRn = 3;</code>
     */
    public int getLogRn() {
      return logRn_;
    }

    // required int64 logFlushTime = 4;
    public static final int LOGFLUSHTIME_FIELD_NUMBER = 4;
    /**
     * Zero when unset; the unit of the value is not defined by this code.
     */
    private long logFlushTime_;
    /**
     * <code>required int64 logFlushTime = 4;</code>
     */
    public boolean hasLogFlushTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required int64 logFlushTime = 4;</code>
     */
    public long getLogFlushTime() {
      return logFlushTime_;
    }

    // required string orionVer = 5;
    public static final int ORIONVER_FIELD_NUMBER = 5;
    /**
     * Same String/ByteString caching scheme as logId_.
     */
    private Object orionVer_;
    /**
     * <code>required string orionVer = 5;</code>
     */
    public boolean hasOrionVer() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required string orionVer = 5;</code>
     */
    public String getOrionVer() {
      // Same decode-and-cache-if-valid rule as getLogId.
      Object ref = orionVer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          orionVer_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string orionVer = 5;</code>
     */
    public com.google.protobuf.ByteString
        getOrionVerBytes() {
      // Same encode-and-cache rule as getLogIdBytes.
      Object ref = orionVer_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        orionVer_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required int32 debug = 6;
    public static final int DEBUG_FIELD_NUMBER = 6;
    /**
     * Plain int; nothing here restricts it to particular values.
     */
    private int debug_;
    /**
     * <code>required int32 debug = 6;</code>
     */
    public boolean hasDebug() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>required int32 debug = 6;</code>
     */
    public int getDebug() {
      return debug_;
    }

    // required string eventName = 7;
    public static final int EVENTNAME_FIELD_NUMBER = 7;
    /**
     * Same String/ByteString caching scheme as logId_.
     */
    private Object eventName_;
    /**
     * <code>required string eventName = 7;</code>
     */
    public boolean hasEventName() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>required string eventName = 7;</code>
     */
    public String getEventName() {
      // Decodes lazily and caches only valid UTF-8, as with logId.
      Object ref = eventName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          eventName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string eventName = 7;</code>
     */
    public com.google.protobuf.ByteString
        getEventNameBytes() {
      Object ref = eventName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        eventName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required int64 eventTime = 8;
    public static final int EVENTTIME_FIELD_NUMBER = 8;
    /**
     * Zero when unset; hasEventTime distinguishes an absent value from 0.
     */
    private long eventTime_;
    /**
     * <code>required int64 eventTime = 8;</code>
     */
    public boolean hasEventTime() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>required int64 eventTime = 8;</code>
     */
    public long getEventTime() {
      return eventTime_;
    }

    // optional int64 serverTime = 9;
    public static final int SERVERTIME_FIELD_NUMBER = 9;
    /**
     * Optional; isInitialized does not require it, so a message may omit it and still build.
     */
    private long serverTime_;
    /**
     * <code>optional int64 serverTime = 9;</code>
     */
    public boolean hasServerTime() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int64 serverTime = 9;</code>
     */
    public long getServerTime() {
      return serverTime_;
    }

    // required string event = 10;
    public static final int EVENT_FIELD_NUMBER = 10;
    /**
     * Same String/ByteString caching scheme as logId_.
     */
    private Object event_;
    /**
     * <code>required string event = 10;</code>
     */
    public boolean hasEvent() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>required string event = 10;</code>
     */
    public String getEvent() {
      // Decodes lazily and caches only valid UTF-8, as with logId.
      Object ref = event_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          event_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string event = 10;</code>
     */
    public com.google.protobuf.ByteString
        getEventBytes() {
      Object ref = event_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        event_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required .ProtoCp cp = 11;
    public static final int CP_FIELD_NUMBER = 11;
    /**
     * Never null in a message: initFields sets the default instance, and parsing or buildPartial
     * replaces it.
     */
    private Cp.ProtoCp cp_;
    /**
     * <code>required .ProtoCp cp = 11;</code>
     */
    public boolean hasCp() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>required .ProtoCp cp = 11;</code>
     */
    public Cp.ProtoCp getCp() {
      // Returns Cp's default instance, not null, when cp is unset; use hasCp to tell the two
      // apart.
      return cp_;
    }
    /**
     * <code>required .ProtoCp cp = 11;</code>
     */
    public Cp.ProtoCpOrBuilder getCpOrBuilder() {
      // Returns the same object as getCp, since an immutable message is its own read-only view.
      return cp_;
    }

    // optional .ProtoPublish publish = 12;
    public static final int PUBLISH_FIELD_NUMBER = 12;
    /**
     * Optional nested message; defaults to Publish's default instance when unset.
     */
    private Publish.ProtoPublish publish_;
    /**
     * <code>optional .ProtoPublish publish = 12;</code>
     */
    public boolean hasPublish() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional .ProtoPublish publish = 12;</code>
     */
    public Publish.ProtoPublish getPublish() {
      // Returns the default instance rather than null when publish is absent.
      return publish_;
    }
    /**
     * <code>optional .ProtoPublish publish = 12;</code>
     */
    public Publish.ProtoPublishOrBuilder getPublishOrBuilder() {
      return publish_;
    }

    // optional .ProtoAd ad = 13;
    public static final int AD_FIELD_NUMBER = 13;
    /**
     * Optional nested message; defaults to Ad's default instance when unset.
     */
    private Ad.ProtoAd ad_;
    /**
     * <code>optional .ProtoAd ad = 13;</code>
     */
    public boolean hasAd() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional .ProtoAd ad = 13;</code>
     */
    public Ad.ProtoAd getAd() {
      return ad_;
    }
    /**
     * <code>optional .ProtoAd ad = 13;</code>
     */
    public Ad.ProtoAdOrBuilder getAdOrBuilder() {
      return ad_;
    }

    // required .ProtoDevice device = 14;
    public static final int DEVICE_FIELD_NUMBER = 14;
    /**
     * Required nested message; a message without it fails isInitialized.
     */
    private Device.ProtoDevice device_;
    /**
     * <code>required .ProtoDevice device = 14;</code>
     */
    public boolean hasDevice() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>required .ProtoDevice device = 14;</code>
     */
    public Device.ProtoDevice getDevice() {
      return device_;
    }
    /**
     * <code>required .ProtoDevice device = 14;</code>
     */
    public Device.ProtoDeviceOrBuilder getDeviceOrBuilder() {
      return device_;
    }

    // optional int32 failTimes = 15;
    public static final int FAILTIMES_FIELD_NUMBER = 15;
    /**
     * Optional; reads as 0 when unset.
     */
    private int failTimes_;
    /**
     * <code>optional int32 failTimes = 15;</code>
     */
    public boolean hasFailTimes() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional int32 failTimes = 15;</code>
     */
    public int getFailTimes() {
      return failTimes_;
    }

    // optional int32 ifCheck = 16;
    public static final int IFCHECK_FIELD_NUMBER = 16;
    /**
     * Optional; reads as 0 when unset, with hasIfCheck telling the cases apart.
     */
    private int ifCheck_;
    /**
     * <code>optional int32 ifCheck = 16;</code>
     */
    public boolean hasIfCheck() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional int32 ifCheck = 16;</code>
     */
    public int getIfCheck() {
      return ifCheck_;
    }

    /**
     * Fills in defaults: "" for strings, zero for numbers and each nested type's default instance,
     * so getters return those defaults rather than null. Called by the parsing constructor and the
     * static block; buildPartial assigns every field itself.
     */
    private void initFields() {
      logId_ = "";
      logSessionId_ = 0L;
      logRn_ = 0;
      logFlushTime_ = 0L;
      orionVer_ = "";
      debug_ = 0;
      eventName_ = "";
      eventTime_ = 0L;
      serverTime_ = 0L;
      event_ = "";
      cp_ = Cp.ProtoCp.getDefaultInstance();
      publish_ = Publish.ProtoPublish.getDefaultInstance();
      ad_ = Ad.ProtoAd.getDefaultInstance();
      device_ = Device.ProtoDevice.getDefaultInstance();
      failTimes_ = 0;
      ifCheck_ = 0;
    }
    /**
     * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true. Caching holds because
     * a built message's field values do not change.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // Returns the cached answer when present, so the nested checks below run at most once per
      // message.
      if (isInitialized != -1) return isInitialized == 1;

      // Required scalars and strings are checked only for presence; an empty string or 0 counts as
      // set as long as its bit is set.
      if (!hasLogId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLogSessionId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLogRn()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLogFlushTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOrionVer()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDebug()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEventName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEventTime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEvent()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // cp and device must be present before their contents are checked; getCp on an unset field
      // would return a default instance that might itself fail.
      if (!hasCp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDevice()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Required nested messages must themselves be fully initialized, so a missing required field
      // inside cp makes this message fail too.
      if (!getCp().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Optional nested messages are checked only when present; an absent publish does not affect
      // the result.
      if (hasPublish()) {
        if (!getPublish().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Same rule for ad: checked only when set.
      if (hasAd()) {
        if (!getAd().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // device is required, so it is always checked once presence has been confirmed above.
      if (!getDevice().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Caches the positive result; every earlier failure path cached 0.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in ascending field-number order, then the unknown fields; any absent
     * field, required or not, is simply skipped.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and memoizes sizes first; writing an embedded message needs its length prefix,
      // and this makes the nested sizes available without recomputing them.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Goes through getLogIdBytes so a String value is encoded to UTF-8 once and then cached.
        output.writeBytes(1, getLogIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, logSessionId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, logRn_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, logFlushTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getOrionVerBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, debug_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getEventNameBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(8, eventTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt64(9, serverTime_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getEventBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Written with a length prefix; the nested message's own serialized size supplies that
        // length.
        output.writeMessage(11, cp_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(12, publish_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(13, ad_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeMessage(14, device_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, failTimes_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt32(16, ifCheck_);
      }
      // Unknown fields go last, so fields this class does not recognise survive a parse-and-write
      // round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte count of the full encoding; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size; the message does not change after construction, so the size
      // cannot change either.
      if (size != -1) return size;

      size = 0;
      // Each entry is tag bytes plus payload; for logId "abc" that is 1 tag byte, 1 length byte
      // and 3 data bytes, 5 in all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getLogIdBytes());
      }
      // For an int64 varint, the value 300 needs 2 bytes, so logSessionId 300 adds 1 tag byte plus
      // 2, giving 3.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, logSessionId_);
      }
      // A negative int32 is sign-extended to 64 bits and takes 10 varint bytes, so logRn -1 adds 1
      // + 10 = 11.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, logRn_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, logFlushTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getOrionVerBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, debug_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getEventNameBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(8, eventTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(9, serverTime_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getEventBytes());
      }
      // For a nested message the size covers the tag, a varint length and the nested message's own
      // serialized size.
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, cp_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, publish_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, ad_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(14, device_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, failTimes_);
      }
      // Field 16's tag needs two bytes because 16 << 3 = 128, so ifCheck 1 adds 2 + 1 = 3 bytes.
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, ifCheck_);
      }
      // Unknown fields count toward the total, matching what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      // Memoized so writeTo and parent messages reuse the value.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed serial version for Java serialization.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Delegates Java serialization to the superclass's replacement object instead of writing this
     * class's fields directly.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each parseFrom and parseDelimitedFrom overload hands its input to PARSER; they throw if the
     * bytes are malformed or a required field is missing.
     */
    public static ProtoEventMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoEventMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a complete byte array as one message.
     */
    public static ProtoEventMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoEventMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream as one message; the message occupies the rest of the stream.
     */
    public static ProtoEventMsg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoEventMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream; at a clean end of stream it returns null instead of throwing.
     */
    public static ProtoEventMsg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoEventMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Parses from an already-open coded stream, leaving the stream positioned after the message.
     */
    public static ProtoEventMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoEventMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts from an empty builder with every presence bit clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype's set fields and unknown fields into a fresh builder through mergeFrom.
     */
    public static Builder newBuilder(ProtoEventMsg prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Produces an editable copy of this message; edits on it leave this message unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder attached to a parent, so changes made through it notify the parent
     * builder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ProtoEventMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements ProtoEventMsgOrBuilder {
      /**
       * Same descriptor as the message class, exposed on the builder for reflection.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return EventMsg.internal_static_ProtoEventMsg_descriptor;
      }

      /**
       * Same accessor table as the message, resolved against both the message and Builder classes.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EventMsg.internal_static_ProtoEventMsg_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProtoEventMsg.class, Builder.class);
      }

      // Construct using EventMsg.ProtoEventMsg.newBuilder()
      private Builder() {
        // Plain construction with no parent; nested field builders are created lazily unless the
        // flag below forces them.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Passes the parent up so onChanged calls propagate to it.
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is set, creates all four nested-message
       * field builders up front instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getCpFieldBuilder();
          getPublishFieldBuilder();
          getAdFieldBuilder();
          getDeviceFieldBuilder();
        }
      }
      /**
       * Private factory used by newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears its bit; for a nested message with a live
       * field builder, that builder is cleared in place so references from getCpBuilder and the
       * like stay attached.
       */
      public Builder clear() {
        super.clear();
        logId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        logSessionId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        logRn_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        logFlushTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        orionVer_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        debug_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        eventName_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        eventTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        serverTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000100);
        event_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        if (cpBuilder_ == null) {
          cp_ = Cp.ProtoCp.getDefaultInstance();
        } else {
          cpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (publishBuilder_ == null) {
          publish_ = Publish.ProtoPublish.getDefaultInstance();
        } else {
          publishBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        if (adBuilder_ == null) {
          ad_ = Ad.ProtoAd.getDefaultInstance();
        } else {
          adBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        if (deviceBuilder_ == null) {
          device_ = Device.ProtoDevice.getDefaultInstance();
        } else {
          deviceBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        failTimes_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        ifCheck_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }

      /**
       * Snapshots with buildPartial, so a builder with missing required fields can still be
       * cloned, then merges the snapshot into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return EventMsg.internal_static_ProtoEventMsg_descriptor;
      }

      /**
       * Returns the message's shared default instance.
       */
      public ProtoEventMsg getDefaultInstanceForType() {
        return ProtoEventMsg.getDefaultInstance();
      }

      /**
       * Same as buildPartial, but throws UninitializedMessageException when isInitialized on the
       * result is false, for example when logId was never set.
       */
      public ProtoEventMsg build() {
        ProtoEventMsg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value regardless of presence, but carries over only the bits that are set; a
       * builder with just logId and cp set yields result.bitField0_ = 0x00000401.
       */
      public ProtoEventMsg buildPartial() {
        ProtoEventMsg result = new ProtoEventMsg(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.logId_ = logId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.logSessionId_ = logSessionId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.logRn_ = logRn_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.logFlushTime_ = logFlushTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.orionVer_ = orionVer_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.debug_ = debug_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.eventName_ = eventName_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.eventTime_ = eventTime_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.serverTime_ = serverTime_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.event_ = event_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        // When a nested field builder exists it holds the value and cp_ is null, so the value is
        // taken from the builder instead.
        if (cpBuilder_ == null) {
          result.cp_ = cp_;
        } else {
          result.cp_ = cpBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        if (publishBuilder_ == null) {
          result.publish_ = publish_;
        } else {
          result.publish_ = publishBuilder_.build();
        }
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (adBuilder_ == null) {
          result.ad_ = ad_;
        } else {
          result.ad_ = adBuilder_.build();
        }
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        if (deviceBuilder_ == null) {
          result.device_ = device_;
        } else {
          result.device_ = deviceBuilder_.build();
        }
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.failTimes_ = failTimes_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.ifCheck_ = ifCheck_;
        // Assigns the collected bits after all values are copied.
        result.bitField0_ = to_bitField0_;
        // Tells the builder base class a message was built, which resets its change tracking with
        // any parent.
        onBuilt();
        return result;
      }

      /**
       * A ProtoEventMsg takes the typed field-by-field path; any other message type goes to the
       * superclass's reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ProtoEventMsg) {
          return mergeFrom((ProtoEventMsg)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields set in other overwrite this builder's values, nested messages are merged
       * recursively, and fields unset in other are left alone. If this has logRn 3 and debug 1,
       * and other has only logRn 5, the result is logRn 5 and debug 1.
       */
      public Builder mergeFrom(ProtoEventMsg other) {
        // Identity check against the empty default instance skips a merge that could not change
        // anything.
        if (other == ProtoEventMsg.getDefaultInstance()) return this;
        if (other.hasLogId()) {
          bitField0_ |= 0x00000001;
          // The raw String-or-ByteString object is copied as-is, so no UTF-8 conversion happens
          // during a merge.
          logId_ = other.logId_;
          onChanged();
        }
        if (other.hasLogSessionId()) {
          setLogSessionId(other.getLogSessionId());
        }
        if (other.hasLogRn()) {
          setLogRn(other.getLogRn());
        }
        if (other.hasLogFlushTime()) {
          setLogFlushTime(other.getLogFlushTime());
        }
        if (other.hasOrionVer()) {
          bitField0_ |= 0x00000010;
          orionVer_ = other.orionVer_;
          onChanged();
        }
        if (other.hasDebug()) {
          setDebug(other.getDebug());
        }
        if (other.hasEventName()) {
          bitField0_ |= 0x00000040;
          eventName_ = other.eventName_;
          onChanged();
        }
        if (other.hasEventTime()) {
          setEventTime(other.getEventTime());
        }
        if (other.hasServerTime()) {
          setServerTime(other.getServerTime());
        }
        if (other.hasEvent()) {
          bitField0_ |= 0x00000200;
          event_ = other.event_;
          onChanged();
        }
        // Nested messages merge into any existing value instead of replacing it.
        if (other.hasCp()) {
          mergeCp(other.getCp());
        }
        if (other.hasPublish()) {
          mergePublish(other.getPublish());
        }
        if (other.hasAd()) {
          mergeAd(other.getAd());
        }
        if (other.hasDevice()) {
          mergeDevice(other.getDevice());
        }
        if (other.hasFailTimes()) {
          setFailTimes(other.getFailTimes());
        }
        if (other.hasIfCheck()) {
          setIfCheck(other.getIfCheck());
        }
        // Unknown fields from other are merged too, so they survive into the built message.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same required-field rules as the message's isInitialized, but not cached, since the
       * builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasLogId()) {
          
          return false;
        }
        if (!hasLogSessionId()) {
          
          return false;
        }
        if (!hasLogRn()) {
          
          return false;
        }
        if (!hasLogFlushTime()) {
          
          return false;
        }
        if (!hasOrionVer()) {
          
          return false;
        }
        if (!hasDebug()) {
          
          return false;
        }
        if (!hasEventName()) {
          
          return false;
        }
        if (!hasEventTime()) {
          
          return false;
        }
        if (!hasEvent()) {
          
          return false;
        }
        if (!hasCp()) {
          
          return false;
        }
        if (!hasDevice()) {
          
          return false;
        }
        if (!getCp().isInitialized()) {
          
          return false;
        }
        if (hasPublish()) {
          if (!getPublish().isInitialized()) {
            
            return false;
          }
        }
        if (hasAd()) {
          if (!getAd().isInitialized()) {
            
            return false;
          }
        }
        if (!getDevice().isInitialized()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses into a temporary message and merges it into this builder. On a parse error the
       * partial message from the exception is still merged in the finally block before the
       * exception propagates, so fields read before the error remain in the builder.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ProtoEventMsg parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ProtoEventMsg) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder's presence bits, with the same bit-to-field layout as the message's bitField0_.
       */
      private int bitField0_;

      // required string logId = 1;
      private Object logId_ = "";
      /**
       * <code>required string logId = 1;</code>
       */
      public boolean hasLogId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string logId = 1;</code>
       */
      public String getLogId() {
        // Unlike the message's getter, caches the decoded String whether or not the bytes were
        // valid UTF-8.
        Object ref = logId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          logId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string logId = 1;</code>
       */
      public com.google.protobuf.ByteString
          getLogIdBytes() {
        // Encodes a String to UTF-8 once and caches the ByteString in its place.
        Object ref = logId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          logId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string logId = 1;</code>
       */
      public Builder setLogId(
          String value) {
        // Null is rejected with NullPointerException because a field cannot hold null; use
        // clearLogId to unset it.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        logId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string logId = 1;</code>
       */
      public Builder clearLogId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default instance's value, the empty string set by initFields, and clears
        // the bit.
        logId_ = getDefaultInstance().getLogId();
        onChanged();
        return this;
      }
      /**
       * <code>required string logId = 1;</code>
       */
      public Builder setLogIdBytes(
          com.google.protobuf.ByteString value) {
        // Stores the bytes as given without checking UTF-8; invalid bytes are caught only when
        // decoded by a getter.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        logId_ = value;
        onChanged();
        return this;
      }

      // required int64 logSessionId = 2;
      private long logSessionId_ ;
      /**
       * <code>required int64 logSessionId = 2;</code>
       */
      public boolean hasLogSessionId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int64 logSessionId = 2;</code>
       */
      public long getLogSessionId() {
        return logSessionId_;
      }
      /**
       * <code>required int64 logSessionId = 2;</code>
       */
      public Builder setLogSessionId(long value) {
        // Any long is accepted; the bit is set even for 0, so an explicit 0 is still written out.
        bitField0_ |= 0x00000002;
        logSessionId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int64 logSessionId = 2;</code>
       */
      public Builder clearLogSessionId() {
        // Clears the bit and resets to 0, so the field is omitted from output again.
        bitField0_ = (bitField0_ & ~0x00000002);
        logSessionId_ = 0L;
        onChanged();
        return this;
      }

      // required int32 logRn = 3;
      private int logRn_ ;
      /**
       * <code>required int32 logRn = 3;</code>
       */
      public boolean hasLogRn() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required int32 logRn = 3;</code>
       */
      public int getLogRn() {
        return logRn_;
      }
      /**
       * <code>required int32 logRn = 3;</code>
       */
      public Builder setLogRn(int value) {
        // Sets the bit even for 0, so build treats the required field as present.
        bitField0_ |= 0x00000004;
        logRn_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 logRn = 3;</code>
       */
      public Builder clearLogRn() {
        bitField0_ = (bitField0_ & ~0x00000004);
        logRn_ = 0;
        onChanged();
        return this;
      }

      // required int64 logFlushTime = 4;
      private long logFlushTime_ ;
      /**
       * <code>required int64 logFlushTime = 4;</code>
       */
      public boolean hasLogFlushTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>required int64 logFlushTime = 4;</code>
       */
      public long getLogFlushTime() {
        return logFlushTime_;
      }
      /**
       * <code>required int64 logFlushTime = 4;</code>
       */
      public Builder setLogFlushTime(long value) {
        // Accepts any long value; presence comes from the bit, not the value.
        bitField0_ |= 0x00000008;
        logFlushTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int64 logFlushTime = 4;</code>
       */
      public Builder clearLogFlushTime() {
        bitField0_ = (bitField0_ & ~0x00000008);
        logFlushTime_ = 0L;
        onChanged();
        return this;
      }

      // required string orionVer = 5;
      private Object orionVer_ = "";
      /**
       * <code>required string orionVer = 5;</code>
       */
      public boolean hasOrionVer() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>required string orionVer = 5;</code>
       */
      public String getOrionVer() {
        // Decodes and caches unconditionally, as in the builder's getLogId.
        Object ref = orionVer_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          orionVer_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string orionVer = 5;</code>
       */
      public com.google.protobuf.ByteString
          getOrionVerBytes() {
        Object ref = orionVer_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          orionVer_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string orionVer = 5;</code>
       */
      public Builder setOrionVer(
          String value) {
        // Rejects null; use clearOrionVer to unset the field instead.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        orionVer_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string orionVer = 5;</code>
       */
      public Builder clearOrionVer() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Resets to the default "" and clears the bit.
        orionVer_ = getDefaultInstance().getOrionVer();
        onChanged();
        return this;
      }
      /**
       * <code>required string orionVer = 5;</code>
       */
      public Builder setOrionVerBytes(
          com.google.protobuf.ByteString value) {
        // Stores raw bytes without UTF-8 validation.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        orionVer_ = value;
        onChanged();
        return this;
      }

      // required int32 debug = 6;
      private int debug_ ;
      /**
       * <code>required int32 debug = 6;</code>
       */
      public boolean hasDebug() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>required int32 debug = 6;</code>
       */
      public int getDebug() {
        return debug_;
      }
      /**
       * <code>required int32 debug = 6;</code>
       */
      public Builder setDebug(int value) {
        // Sets the value and bit; onChanged notifies any parent builder of the edit.
        bitField0_ |= 0x00000020;
        debug_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 debug = 6;</code>
       */
      public Builder clearDebug() {
        bitField0_ = (bitField0_ & ~0x00000020);
        debug_ = 0;
        onChanged();
        return this;
      }

      // required string eventName = 7;
      private Object eventName_ = "";
      /**
       * <code>required string eventName = 7;</code>
       */
      public boolean hasEventName() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>required string eventName = 7;</code>
       */
      public String getEventName() {
        // Decodes and caches unconditionally, as in the builder's getLogId.
        Object ref = eventName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          eventName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string eventName = 7;</code>
       */
      public com.google.protobuf.ByteString
          getEventNameBytes() {
        Object ref = eventName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          eventName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string eventName = 7;</code>
       */
      public Builder setEventName(
          String value) {
        // Rejects null; use clearEventName to unset the field instead.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        eventName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string eventName = 7;</code>
       */
      public Builder clearEventName() {
        bitField0_ = (bitField0_ & ~0x00000040);
        eventName_ = getDefaultInstance().getEventName();
        onChanged();
        return this;
      }
      /**
       * <code>required string eventName = 7;</code>
       */
      public Builder setEventNameBytes(
          com.google.protobuf.ByteString value) {
        // Stores raw bytes without UTF-8 validation.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        eventName_ = value;
        onChanged();
        return this;
      }

      // required int64 eventTime = 8;
      private long eventTime_ ;
      /**
       * <code>required int64 eventTime = 8;</code>
       */
      public boolean hasEventTime() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>required int64 eventTime = 8;</code>
       */
      public long getEventTime() {
        return eventTime_;
      }
      /**
       * <code>required int64 eventTime = 8;</code>
       */
      public Builder setEventTime(long value) {
        // Marks the required eventTime present whatever value is given.
        bitField0_ |= 0x00000080;
        eventTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int64 eventTime = 8;</code>
       */
      public Builder clearEventTime() {
        bitField0_ = (bitField0_ & ~0x00000080);
        eventTime_ = 0L;
        onChanged();
        return this;
      }

      // optional int64 serverTime = 9;
      private long serverTime_ ;
      /**
       * <code>optional int64 serverTime = 9;</code>
       */
      public boolean hasServerTime() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional int64 serverTime = 9;</code>
       */
      public long getServerTime() {
        return serverTime_;
      }
      /**
       * <code>optional int64 serverTime = 9;</code>
       */
      public Builder setServerTime(long value) {
        // Optional field; setting it makes it appear in the output even when the value is 0.
        bitField0_ |= 0x00000100;
        serverTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 serverTime = 9;</code>
       */
      public Builder clearServerTime() {
        bitField0_ = (bitField0_ & ~0x00000100);
        serverTime_ = 0L;
        onChanged();
        return this;
      }

      // required string event = 10;
      private Object event_ = "";
      /**
       * <code>required string event = 10;</code>
       */
      public boolean hasEvent() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>required string event = 10;</code>
       */
      public String getEvent() {
        // Decodes and caches unconditionally, as in the builder's getLogId.
        Object ref = event_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          event_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string event = 10;</code>
       */
      public com.google.protobuf.ByteString
          getEventBytes() {
        Object ref = event_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          event_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string event = 10;</code>
       */
      public Builder setEvent(
          String value) {
        // Rejects null; use clearEvent to unset the field instead.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        event_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string event = 10;</code>
       */
      public Builder clearEvent() {
        bitField0_ = (bitField0_ & ~0x00000200);
        event_ = getDefaultInstance().getEvent();
        onChanged();
        return this;
      }
      /**
       * <code>required string event = 10;</code>
       */
      public Builder setEventBytes(
          com.google.protobuf.ByteString value) {
        // Stores raw bytes without UTF-8 validation.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        event_ = value;
        onChanged();
        return this;
      }

      // required .ProtoCp cp = 11;
      private Cp.ProtoCp cp_ = Cp.ProtoCp.getDefaultInstance();
      /**
       * Created lazily by getCpFieldBuilder; once it exists it holds the value and cp_ is set to
       * null, so at any time exactly one of cp_ and cpBuilder_ carries the cp value.
       */
      private com.google.protobuf.SingleFieldBuilder<
          Cp.ProtoCp, Cp.ProtoCp.Builder, Cp.ProtoCpOrBuilder> cpBuilder_;
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      public boolean hasCp() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      public Cp.ProtoCp getCp() {
        // Reads from whichever of cp_ or cpBuilder_ currently holds the value.
        if (cpBuilder_ == null) {
          return cp_;
        } else {
          return cpBuilder_.getMessage();
        }
      }
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      public Builder setCp(Cp.ProtoCp value) {
        // Replaces any existing cp entirely; on the direct path a null value throws before
        // anything changes.
        if (cpBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          cp_ = value;
          onChanged();
        } else {
          cpBuilder_.setMessage(value);
        }
        // The bit is set after the value is stored, whichever path was taken.
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      public Builder setCp(
          Cp.ProtoCp.Builder builderForValue) {
        // Builds the given builder right away, so later edits to builderForValue are not seen
        // here; build throws if that builder lacks its own required fields.
        if (cpBuilder_ == null) {
          cp_ = builderForValue.build();
          onChanged();
        } else {
          cpBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      public Builder mergeCp(Cp.ProtoCp value) {
        // Merges into an existing cp only when one is set and is not the shared default instance;
        // otherwise value replaces it outright, which avoids copying through a builder when there
        // is nothing to merge with.
        if (cpBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
              cp_ != Cp.ProtoCp.getDefaultInstance()) {
            // Field-by-field merge in which value's set fields override; buildPartial avoids
            // throwing on missing inner required fields.
            cp_ =
              Cp.ProtoCp.newBuilder(cp_).mergeFrom(value).buildPartial();
          } else {
            cp_ = value;
          }
          onChanged();
        } else {
          cpBuilder_.mergeFrom(value);
        }
        // The bit is set even when value is the default instance, so merging an empty cp still
        // marks cp present.
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      public Builder clearCp() {
        // Resets to the default instance, or clears the live field builder in place, then clears
        // the bit.
        if (cpBuilder_ == null) {
          cp_ = Cp.ProtoCp.getDefaultInstance();
          onChanged();
        } else {
          cpBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      public Cp.ProtoCp.Builder getCpBuilder() {
        // Marks cp present before any edits are made, so merely asking for the builder makes hasCp
        // true and sends cp in the output.
        bitField0_ |= 0x00000400;
        onChanged();
        return getCpFieldBuilder().getBuilder();
      }
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      public Cp.ProtoCpOrBuilder getCpOrBuilder() {
        // Returns a read-only view without building, from the field builder when one exists.
        if (cpBuilder_ != null) {
          return cpBuilder_.getMessageOrBuilder();
        } else {
          return cp_;
        }
      }
      /**
       * <code>required .ProtoCp cp = 11;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          Cp.ProtoCp, Cp.ProtoCp.Builder, Cp.ProtoCpOrBuilder> 
          getCpFieldBuilder() {
        // Hands the current cp_ to a new field builder along with the parent link and clean state,
        // then nulls cp_ so later reads go through the builder.
        if (cpBuilder_ == null) {
          cpBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Cp.ProtoCp, Cp.ProtoCp.Builder, Cp.ProtoCpOrBuilder>(
                  cp_,
                  getParentForChildren(),
                  isClean());
          cp_ = null;
        }
        return cpBuilder_;
      }

      // optional .ProtoPublish publish = 12;
      private Publish.ProtoPublish publish_ = Publish.ProtoPublish.getDefaultInstance();
      /**
       * Same lazy field-builder scheme as cpBuilder_; publish_ is null once this exists.
       */
      private com.google.protobuf.SingleFieldBuilder<
          Publish.ProtoPublish, Publish.ProtoPublish.Builder, Publish.ProtoPublishOrBuilder> publishBuilder_;
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      public boolean hasPublish() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      public Publish.ProtoPublish getPublish() {
        // Reads from whichever of publish_ or publishBuilder_ holds the value.
        if (publishBuilder_ == null) {
          return publish_;
        } else {
          return publishBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      public Builder setPublish(Publish.ProtoPublish value) {
        // Replaces any existing publish; a null value throws on the direct path.
        if (publishBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          publish_ = value;
          onChanged();
        } else {
          publishBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      public Builder setPublish(
          Publish.ProtoPublish.Builder builderForValue) {
        // Builds the passed builder immediately, so later edits to it are not reflected.
        if (publishBuilder_ == null) {
          publish_ = builderForValue.build();
          onChanged();
        } else {
          publishBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      public Builder mergePublish(Publish.ProtoPublish value) {
        // Merges into an existing non-default publish, otherwise replaces it, then marks publish
        // present.
        if (publishBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              publish_ != Publish.ProtoPublish.getDefaultInstance()) {
            publish_ =
              Publish.ProtoPublish.newBuilder(publish_).mergeFrom(value).buildPartial();
          } else {
            publish_ = value;
          }
          onChanged();
        } else {
          publishBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      public Builder clearPublish() {
        // Resets to the default instance and clears the bit, so the optional publish is omitted
        // from output.
        if (publishBuilder_ == null) {
          publish_ = Publish.ProtoPublish.getDefaultInstance();
          onChanged();
        } else {
          publishBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      public Publish.ProtoPublish.Builder getPublishBuilder() {
        // Marks publish present before returning its builder, even if nothing is then edited.
        bitField0_ |= 0x00000800;
        onChanged();
        return getPublishFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      public Publish.ProtoPublishOrBuilder getPublishOrBuilder() {
        // Read-only view, taken from the field builder when one exists.
        if (publishBuilder_ != null) {
          return publishBuilder_.getMessageOrBuilder();
        } else {
          return publish_;
        }
      }
      /**
       * <code>optional .ProtoPublish publish = 12;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          Publish.ProtoPublish, Publish.ProtoPublish.Builder, Publish.ProtoPublishOrBuilder> 
          getPublishFieldBuilder() {
        // Moves publish_ into a new field builder and nulls the plain field.
        if (publishBuilder_ == null) {
          publishBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Publish.ProtoPublish, Publish.ProtoPublish.Builder, Publish.ProtoPublishOrBuilder>(
                  publish_,
                  getParentForChildren(),
                  isClean());
          publish_ = null;
        }
        return publishBuilder_;
      }

      // optional .ProtoAd ad = 13;
      private Ad.ProtoAd ad_ = Ad.ProtoAd.getDefaultInstance();
      /**
       * Same lazy field-builder scheme as cpBuilder_, for ad.
       */
      private com.google.protobuf.SingleFieldBuilder<
          Ad.ProtoAd, Ad.ProtoAd.Builder, Ad.ProtoAdOrBuilder> adBuilder_;
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      public boolean hasAd() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      public Ad.ProtoAd getAd() {
        // Reads from whichever of ad_ or adBuilder_ holds the value.
        if (adBuilder_ == null) {
          return ad_;
        } else {
          return adBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      public Builder setAd(Ad.ProtoAd value) {
        // Replaces any existing ad; a null value throws on the direct path.
        if (adBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ad_ = value;
          onChanged();
        } else {
          adBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      public Builder setAd(
          Ad.ProtoAd.Builder builderForValue) {
        // Builds the passed builder immediately.
        if (adBuilder_ == null) {
          ad_ = builderForValue.build();
          onChanged();
        } else {
          adBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      public Builder mergeAd(Ad.ProtoAd value) {
        // Merges into an existing non-default ad, otherwise replaces it, then marks ad present.
        if (adBuilder_ == null) {
          if (((bitField0_ & 0x00001000) == 0x00001000) &&
              ad_ != Ad.ProtoAd.getDefaultInstance()) {
            ad_ =
              Ad.ProtoAd.newBuilder(ad_).mergeFrom(value).buildPartial();
          } else {
            ad_ = value;
          }
          onChanged();
        } else {
          adBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      public Builder clearAd() {
        // Resets ad to its default and clears the bit.
        if (adBuilder_ == null) {
          ad_ = Ad.ProtoAd.getDefaultInstance();
          onChanged();
        } else {
          adBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      public Ad.ProtoAd.Builder getAdBuilder() {
        // Marks ad present before returning its builder.
        bitField0_ |= 0x00001000;
        onChanged();
        return getAdFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      public Ad.ProtoAdOrBuilder getAdOrBuilder() {
        // Read-only view, taken from the field builder when one exists.
        if (adBuilder_ != null) {
          return adBuilder_.getMessageOrBuilder();
        } else {
          return ad_;
        }
      }
      /**
       * <code>optional .ProtoAd ad = 13;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          Ad.ProtoAd, Ad.ProtoAd.Builder, Ad.ProtoAdOrBuilder> 
          getAdFieldBuilder() {
        // Moves ad_ into a new field builder and nulls the plain field.
        if (adBuilder_ == null) {
          adBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Ad.ProtoAd, Ad.ProtoAd.Builder, Ad.ProtoAdOrBuilder>(
                  ad_,
                  getParentForChildren(),
                  isClean());
          ad_ = null;
        }
        return adBuilder_;
      }

      // required .ProtoDevice device = 14;
      private Device.ProtoDevice device_ = Device.ProtoDevice.getDefaultInstance();
      /**
       * Same lazy field-builder scheme as cpBuilder_, for the required device field.
       */
      private com.google.protobuf.SingleFieldBuilder<
          Device.ProtoDevice, Device.ProtoDevice.Builder, Device.ProtoDeviceOrBuilder> deviceBuilder_;
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      public boolean hasDevice() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      public Device.ProtoDevice getDevice() {
        // Reads from whichever of device_ or deviceBuilder_ holds the value.
        if (deviceBuilder_ == null) {
          return device_;
        } else {
          return deviceBuilder_.getMessage();
        }
      }
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      public Builder setDevice(Device.ProtoDevice value) {
        // Replaces any existing device; a null value throws on the direct path.
        if (deviceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          device_ = value;
          onChanged();
        } else {
          deviceBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      public Builder setDevice(
          Device.ProtoDevice.Builder builderForValue) {
        // Builds the passed builder immediately; later edits to it are not seen.
        if (deviceBuilder_ == null) {
          device_ = builderForValue.build();
          onChanged();
        } else {
          deviceBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      public Builder mergeDevice(Device.ProtoDevice value) {
        // Merges into an existing non-default device, otherwise replaces it, then marks device
        // present.
        if (deviceBuilder_ == null) {
          if (((bitField0_ & 0x00002000) == 0x00002000) &&
              device_ != Device.ProtoDevice.getDefaultInstance()) {
            device_ =
              Device.ProtoDevice.newBuilder(device_).mergeFrom(value).buildPartial();
          } else {
            device_ = value;
          }
          onChanged();
        } else {
          deviceBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      public Builder clearDevice() {
        // Clears device and its bit; build then fails until device is set again, since it is
        // required.
        if (deviceBuilder_ == null) {
          device_ = Device.ProtoDevice.getDefaultInstance();
          onChanged();
        } else {
          deviceBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      public Device.ProtoDevice.Builder getDeviceBuilder() {
        // Marks device present before returning its builder, which alone satisfies the presence
        // check in isInitialized.
        bitField0_ |= 0x00002000;
        onChanged();
        return getDeviceFieldBuilder().getBuilder();
      }
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      public Device.ProtoDeviceOrBuilder getDeviceOrBuilder() {
        // Read-only view, taken from the field builder when one exists.
        if (deviceBuilder_ != null) {
          return deviceBuilder_.getMessageOrBuilder();
        } else {
          return device_;
        }
      }
      /**
       * <code>required .ProtoDevice device = 14;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          Device.ProtoDevice, Device.ProtoDevice.Builder, Device.ProtoDeviceOrBuilder> 
          getDeviceFieldBuilder() {
        // Moves device_ into a new field builder and nulls the plain field.
        if (deviceBuilder_ == null) {
          deviceBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Device.ProtoDevice, Device.ProtoDevice.Builder, Device.ProtoDeviceOrBuilder>(
                  device_,
                  getParentForChildren(),
                  isClean());
          device_ = null;
        }
        return deviceBuilder_;
      }

      // optional int32 failTimes = 15;
      private int failTimes_ ;
      /**
       * <code>optional int32 failTimes = 15;</code>
       */
      public boolean hasFailTimes() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional int32 failTimes = 15;</code>
       */
      public int getFailTimes() {
        return failTimes_;
      }
      /**
       * <code>optional int32 failTimes = 15;</code>
       */
      public Builder setFailTimes(int value) {
        // Optional; setting it, even to 0, makes it appear in the output.
        bitField0_ |= 0x00004000;
        failTimes_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 failTimes = 15;</code>
       */
      public Builder clearFailTimes() {
        // Clears the bit and resets to 0.
        bitField0_ = (bitField0_ & ~0x00004000);
        failTimes_ = 0;
        onChanged();
        return this;
      }

      // optional int32 ifCheck = 16;
      private int ifCheck_ ;
      /**
       * <code>optional int32 ifCheck = 16;</code>
       */
      public boolean hasIfCheck() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      /**
       * <code>optional int32 ifCheck = 16;</code>
       */
      public int getIfCheck() {
        return ifCheck_;
      }
      /**
       * <code>optional int32 ifCheck = 16;</code>
       */
      public Builder setIfCheck(int value) {
        // Optional; the bit is set regardless of the value.
        bitField0_ |= 0x00008000;
        ifCheck_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 ifCheck = 16;</code>
       */
      public Builder clearIfCheck() {
        // Clears the bit and resets to 0, so the field is omitted again.
        bitField0_ = (bitField0_ & ~0x00008000);
        ifCheck_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ProtoEventMsg)
    }

    static {
      // The no-init constructor skips defaults, so initFields must run next to give the shared
      // instance "" strings and default nested messages instead of nulls.
      defaultInstance = new ProtoEventMsg(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:ProtoEventMsg)
  }

  /**
   * Assigned only by the assigner callback in the static block below; the message and Builder
   * getDescriptor methods read it.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_ProtoEventMsg_descriptor;
  /**
   * Reflection table built by the same assigner from the descriptor and the sixteen accessor base
   * names.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ProtoEventMsg_fieldAccessorTable;

  /**
   * Returns the file-level descriptor built in the static block below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the message definition, split across string literals; it is parsed
    // when the class loads and must stay consistent with the field numbers, types and required
    // rules used by the parsing, writing and isInitialized code above.
    String[] descriptorData = {
      "\n\032proto/orion/eventmsg.proto\032\024proto/orio" +
      "n/cp.proto\032\031proto/orion/publish.proto\032\024p" +
      "roto/orion/ad.proto\032\030proto/orion/device.p" +
      "roto\"\321\002\n\rProtoEventMsg\022\r\n\005logId\030\001 \002(\t\022\024\n\f" +
      "logSessionId\030\002 \002(\003\022\r\n\005logRn\030\003 \002(\005\022\024\n\flogF" +
      "lushTime\030\004 \002(\003\022\020\n\borionVer\030\005 \002(\t\022\r\n\005debug" +
      "\030\006 \002(\005\022\021\n\teventName\030\007 \002(\t\022\021\n\teventTime\030\010" +
      " \002(\003\022\022\n\nserverTime\030\t \001(\003\022\r\n\005event\030\n \002(\t\022",
      "\024\n\002cp\030\013 \002(\0132\010.ProtoCp\022\036\n\007publish\030\014 \001(\0132\r" +
      ".ProtoPublish\022\024\n\002ad\030\r \001(\0132\010.ProtoAd\022\034\n\006d" +
      "evice\030\016 \002(\0132\014.ProtoDevice\022\021\n\tfailTimes\030\017" +
      " \001(\005\022\017\n\007ifCheck\030\020 \001(\005B%\n\031com.gaia.orion." +
      "core.protoB\010EventMsg"
    };
    // Callback run once the file descriptor is built; it stores the descriptor and derives the
    // message descriptor and accessor table from it.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // The message descriptor is the first message type in the file.
          internal_static_ProtoEventMsg_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The sixteen names are in field order and are used as base names for the has, get, set
          // and clear accessors, so renaming an accessor method without updating this list breaks
          // reflection.
          internal_static_ProtoEventMsg_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_ProtoEventMsg_descriptor,
              new String[] { "LogId", "LogSessionId", "LogRn", "LogFlushTime", "OrionVer", "Debug", "EventName", "EventTime", "ServerTime", "Event", "Cp", "Publish", "Ad", "Device", "FailTimes", "IfCheck", });
          // Returning null means no extension registry is needed to finish loading this file.
          return null;
        }
      };
    // Builds the descriptor from the serialized data, resolving nested-type references against the
    // Cp, Publish, Ad and Device descriptors, which are loaded first through their getDescriptor
    // calls.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          Cp.getDescriptor(),
          Publish.getDescriptor(),
          Ad.getDescriptor(),
          Device.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
