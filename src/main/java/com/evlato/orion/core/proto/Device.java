/*
 * Defines the ProtoDevice protocol buffers message, a flat record of 36 numbered device attributes
 * made of 32-bit integers, 64-bit integers and strings, together with its Builder, a read-only
 * interface that both implement, and the static descriptor setup behind reflection. Data enters in
 * one of two ways: through a Builder's setters and merges, ending in build or buildPartial, or
 * through PARSER, whose private constructor reads wire tags from a CodedInputStream. It leaves
 * through writeTo, which walks the fields in number order after getSerializedSize has measured
 * them. Each field's presence is one bit in bitField0_ (fields 1 to 32) or bitField1_ (fields 33
 * to 36). String fields are held as either a String or a ByteString and converted lazily, with the
 * converted form cached. The static block at the end fills the descriptor and accessor table that
 * getDescriptor and internalGetFieldAccessorTable hand out.
 */
package com.evlato.orion.core.proto;

/**
 * Outer holder class: it only groups the message type, its read-side interface and the file-level
 * descriptor state, and is never instantiated.
 */
public final class Device {
  /**
   * Private so no instance of the holder can be made; every member used from outside is static or
   * nested.
   */
  private Device() {}
  /**
   * Has an empty body because the schema declares no extensions, so nothing is added to the
   * registry a caller passes in.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  /**
   * Immutable message value: fields are assigned only by the parsing constructor, by
   * Builder.buildPartial or by the static default-instance setup. After that, the only writes are
   * the lazy String/ByteString caches and the memoized size and initialization flags.
   */
  public static final class ProtoDevice extends com.google.protobuf.GeneratedMessage
      implements ProtoDeviceOrBuilder {
    // Use ProtoDevice.newBuilder() to construct.
    private ProtoDevice(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Lets the superclass record the builder's parent wiring; field values are copied
      // afterwards, directly by buildPartial, not here.
      super(builder);
      // Takes the builder's unknown fields so that fields with numbers outside 1–36, kept while
      // merging or parsing, survive into the built message and are written back by writeTo.
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag is ignored, and the constructor exists only so the static block can create the
     * default instance without a builder or an input stream; fields stay at Java defaults (null
     * for the string slots) until initFields runs.
     */
    private ProtoDevice(boolean noInit) {
      // An empty unknown-field set, so the default instance serializes to zero bytes: all presence
      // bits are zero and nothing is written.
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message returned wherever a default is needed; Builder.mergeFrom compares
     * against it by identity to skip merging entirely.
     */
    private static final ProtoDevice defaultInstance;

    /**
     * Returns the one shared instance; its string fields are all "", its numbers 0 and all its
     * has-methods false.
     */
    public static ProtoDevice getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the same default, as required by the message interface; it ignores
     * this instance's contents.
     */
    public ProtoDevice getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds any fields read from the wire whose tags match none of the 36 cases; it is final, so
     * parsing builds it in a local builder and assigns it once in the finally block.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      // Returned as held, never null: both constructors assign it, the parser in its finally
      // block.
      return this.unknownFields;
    }

    /**
     * Parses one message from the stream; PARSER is its only caller, and unlike parseFrom it does
     * not itself check required fields, so a message missing some of them can come out of it.
     */
    private ProtoDevice(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every field to its default first, so a field absent from the input reads as 0 or ""
      // rather than null; presence still reads false because its bit stays clear.
      initFields();
      // Local builder for unrecognized fields, turned into the final unknownFields field in the
      // finally block below.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        // Set when the stream ends or an end-group tag comes up; the loop then stops without
        // error.
        boolean done = false;
        // Reads fields in whatever order they arrive; if the same field number appears twice, the
        // later case overwrites the earlier value, so the last occurrence wins.
        while (!done) {
          // A wire tag is (field number << 3) | wire type; readTag returns 0 at the end of the
          // input, which the next case turns into loop exit.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 never appears in valid data, so it is used only as the end-of-input signal.
            case 0:
              done = true;
              break;
            // Any tag not listed, including a known field number sent with an unexpected wire
            // type, is kept in unknownFields rather than rejected.
            default: {
              // parseUnknownField returns false when it meets an end-group tag, which ends this
              // message's fields; any other unknown field is stored and the loop continues.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 = (1 << 3) | 0: field 1 with varint wire type.
            case 8: {
              // Bit 0 of bitField0_ records that field 1 was present, which is what hasPlatform
              // reads later.
              bitField0_ |= 0x00000001;
              // A negative value arrives as a 10-byte varint and readInt32 keeps its low 32 bits,
              // so negative numbers round-trip.
              platform_ = input.readInt32();
              break;
            }
            // Tag 18 = (2 << 3) | 2: field 2 as a length-delimited value.
            case 18: {
              bitField0_ |= 0x00000002;
              // Keeps the raw bytes without checking UTF-8; getOsVer decodes later and only caches
              // the String if the bytes were valid.
              osVer_ = input.readBytes();
              break;
            }
            // Tag 26 = (3 << 3) | 2, field 3, length-delimited.
            case 26: {
              bitField0_ |= 0x00000004;
              brand_ = input.readBytes();
              break;
            }
            // Tag 34 = (4 << 3) | 2, field 4; mask 0x08 is 1 << 3, the bit for field n being 1 <<
            // (n - 1).
            case 34: {
              bitField0_ |= 0x00000008;
              model_ = input.readBytes();
              break;
            }
            // Tag 42 = (5 << 3) | 2 for field 5, the first optional field read here; mask 0x10 = 1
            // << 4.
            case 42: {
              bitField0_ |= 0x00000010;
              abis_ = input.readBytes();
              break;
            }
            // Tag 50 = (6 << 3) | 2; mask 0x20 = 1 << 5.
            case 50: {
              bitField0_ |= 0x00000020;
              imei_ = input.readBytes();
              break;
            }
            // Tag 58 = (7 << 3) | 2 for field 7; mask 0x40.
            case 58: {
              bitField0_ |= 0x00000040;
              imei2_ = input.readBytes();
              break;
            }
            // Tag 66 = (8 << 3) | 2; mask 0x80 = 1 << 7.
            case 66: {
              bitField0_ |= 0x00000080;
              oaid_ = input.readBytes();
              break;
            }
            // Tag 74 = (9 << 3) | 2; mask 0x100 = 1 << 8.
            case 74: {
              bitField0_ |= 0x00000100;
              mac_ = input.readBytes();
              break;
            }
            // Tag 82 = (10 << 3) | 2; mask 0x200 = 1 << 9.
            case 82: {
              bitField0_ |= 0x00000200;
              androidId_ = input.readBytes();
              break;
            }
            // Tag 88 = (11 << 3) | 0, a varint; this is the first integer field after the run of
            // strings 2–10.
            case 88: {
              bitField0_ |= 0x00000400;
              scrWidth_ = input.readInt32();
              break;
            }
            // Tag 96 = (12 << 3) | 0; mask 0x800 = 1 << 11.
            case 96: {
              bitField0_ |= 0x00000800;
              scrHeight_ = input.readInt32();
              break;
            }
            // Tag 104 = (13 << 3) | 0; mask 0x1000 = 1 << 12.
            case 104: {
              bitField0_ |= 0x00001000;
              signal_ = input.readInt32();
              break;
            }
            // Tag 114 = (14 << 3) | 2, a string field between integer fields.
            case 114: {
              bitField0_ |= 0x00002000;
              carrier_ = input.readBytes();
              break;
            }
            // Tag 120 = (15 << 3) | 0, the largest tag here that fits in a single varint byte
            // (below 128).
            case 120: {
              bitField0_ |= 0x00004000;
              networkType_ = input.readInt32();
              break;
            }
            // Tag 128 = 16 << 3, the first one that takes two bytes on the wire; from here on
            // every tag costs 2 bytes in getSerializedSize.
            case 128: {
              bitField0_ |= 0x00008000;
              timezone_ = input.readInt32();
              break;
            }
            // Tag 138 = (17 << 3) | 2; mask 0x10000 = 1 << 16.
            case 138: {
              bitField0_ |= 0x00010000;
              language_ = input.readBytes();
              break;
            }
            // Tag 144 = (18 << 3) | 0; mask 0x20000 = 1 << 17.
            case 144: {
              bitField0_ |= 0x00020000;
              battery_ = input.readInt32();
              break;
            }
            // Tag 152 = (19 << 3) | 0, read with readInt64 into a long, so values above 2^31 − 1
            // keep their full width.
            case 152: {
              bitField0_ |= 0x00040000;
              totalRam_ = input.readInt64();
              break;
            }
            // Tag 160 = (20 << 3) | 0, also 64-bit; mask 0x80000 = 1 << 19.
            case 160: {
              bitField0_ |= 0x00080000;
              totalRom_ = input.readInt64();
              break;
            }
            // Tag 170 = (21 << 3) | 2; mask 0x100000 = 1 << 20.
            case 170: {
              bitField0_ |= 0x00100000;
              gyro_ = input.readBytes();
              break;
            }
            // Tag 178 = (22 << 3) | 2; mask 0x200000 = 1 << 21.
            case 178: {
              bitField0_ |= 0x00200000;
              clientId_ = input.readBytes();
              break;
            }
            // Tag 186 = (23 << 3) | 2, the last required field in number order.
            case 186: {
              bitField0_ |= 0x00400000;
              ua_ = input.readBytes();
              break;
            }
            // Tag 194 = (24 << 3) | 2; mask 0x800000 = 1 << 23.
            case 194: {
              bitField0_ |= 0x00800000;
              ip_ = input.readBytes();
              break;
            }
            // Tag 202 = (25 << 3) | 2; mask 0x1000000 = 1 << 24.
            case 202: {
              bitField0_ |= 0x01000000;
              afId_ = input.readBytes();
              break;
            }
            // Tag 210 = (26 << 3) | 2; mask 0x2000000 = 1 << 25.
            case 210: {
              bitField0_ |= 0x02000000;
              idfv_ = input.readBytes();
              break;
            }
            // Tag 218 = (27 << 3) | 2; mask 0x4000000 = 1 << 26.
            case 218: {
              bitField0_ |= 0x04000000;
              idfa_ = input.readBytes();
              break;
            }
            // Tag 226 = (28 << 3) | 2; mask 0x8000000 = 1 << 27.
            case 226: {
              bitField0_ |= 0x08000000;
              gaid_ = input.readBytes();
              break;
            }
            // Tag 232 = (29 << 3) | 0; mask 0x10000000 = 1 << 28.
            case 232: {
              bitField0_ |= 0x10000000;
              ifHook_ = input.readInt32();
              break;
            }
            // Tag 240 = (30 << 3) | 0; mask 0x20000000 = 1 << 29.
            case 240: {
              bitField0_ |= 0x20000000;
              ifAdb_ = input.readInt32();
              break;
            }
            // Tag 248 = (31 << 3) | 0; mask 0x40000000 = 1 << 30.
            case 248: {
              bitField0_ |= 0x40000000;
              ifRoot_ = input.readInt32();
              break;
            }
            // Tag 256 = 32 << 3, field 32, the last field that fits in bitField0_.
            case 256: {
              // 0x80000000 is the sign bit, so setting it makes bitField0_ negative; the
              // has-checks compare masked bits for equality, so the sign has no effect on them.
              bitField0_ |= 0x80000000;
              emulator_ = input.readInt32();
              break;
            }
            // Tag 266 = (33 << 3) | 2; field 33 starts the second presence word, at bit 0 of
            // bitField1_.
            case 266: {
              bitField1_ |= 0x00000001;
              baid_ = input.readBytes();
              break;
            }
            // Tag 274 = (34 << 3) | 2; bit 1 of bitField1_.
            case 274: {
              bitField1_ |= 0x00000002;
              appleToken_ = input.readBytes();
              break;
            }
            // Tag 280 = (35 << 3) | 0; bit 2 of bitField1_.
            case 280: {
              bitField1_ |= 0x00000004;
              firstStart_ = input.readInt32();
              break;
            }
            // Tag 290 = (36 << 3) | 2, the highest field number in the schema; bit 3 of
            // bitField1_.
            case 290: {
              bitField1_ |= 0x00000008;
              fingerprintId_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so
        // Builder.mergeFrom(CodedInputStream, …) can still merge the fields read before the
        // failure and then rethrow.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rewrapped as a protocol-buffer exception carrying the partial
        // message, so callers handle a single exception type.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even an unfinished message holds the unknown
        // fields read up to that point and never a null set.
        this.unknownFields = unknownFields.build();
        // Marks extension data immutable as the message contract requires; this schema has no
        // extensions, so no field data is affected.
        makeExtensionsImmutable();
      }
    }
    /**
     * Static access to the message descriptor that the outer static block assigns from the file
     * descriptor.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evlato.orion.core.proto.Device.internal_static_ProtoDevice_descriptor;
    }

    /**
     * Reflection table mapping descriptor fields to this class's and the Builder's accessor
     * methods.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the accessors the first time it is called and
      // returns the same table on later calls.
      return com.evlato.orion.core.proto.Device.internal_static_ProtoDevice_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evlato.orion.core.proto.Device.ProtoDevice.class, com.evlato.orion.core.proto.Device.ProtoDevice.Builder.class);
    }

    /**
     * Shared parser behind every static parseFrom and parseDelimitedFrom overload and
     * Builder.mergeFrom; AbstractParser supplies those entry points and routes them to
     * parsePartialFrom.
     */
    public static com.google.protobuf.Parser<ProtoDevice> PARSER =
        new com.google.protobuf.AbstractParser<ProtoDevice>() {
      // The partial variant: it builds the message through the stream constructor and leaves
      // required-field checking to the AbstractParser entry points that call it.
      public ProtoDevice parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ProtoDevice(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ProtoDevice> getParserForType() {
      // Returns the same shared PARSER for every instance.
      return PARSER;
    }

    /**
     * Presence bits for fields 1 to 32: field n uses bit 1 << (n − 1), so field 14 uses 1 << 13 =
     * 0x2000.
     */
    private int bitField0_;
    /**
     * Presence bits for fields 33 to 36, in bits 0 to 3; the upper 28 bits stay zero.
     */
    private int bitField1_;
    // required int32 platform = 1;
    public static final int PLATFORM_FIELD_NUMBER = 1;
    /**
     * Field 1 value; it is 0 both when absent and when sent as 0, so hasPlatform is the only way
     * to tell the two apart.
     */
    private int platform_;
    /**
     * <code>required int32 platform = 1;</code>
     */
    public boolean hasPlatform() {
      // Required field: isInitialized and Builder.build fail while this bit is clear.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 platform = 1;</code>
     */
    public int getPlatform() {
      return platform_;
    }

    // required string osVer = 2;
    public static final int OSVER_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString for field 2; parsing stores a ByteString, builders may pass
     * either, and the getters switch the form on demand.
     */
    private java.lang.Object osVer_;
    /**
     * <code>required string osVer = 2;</code>
     */
    public boolean hasOsVer() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string osVer = 2;</code>
     */
    public java.lang.String getOsVer() {
      // Reads the field once into a local, so the type check and the cast see the same object even
      // if another getter replaces the cached form in between.
      java.lang.Object ref = osVer_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Decodes the bytes as UTF-8 each time until a valid decode has been cached.
        java.lang.String s = bs.toStringUtf8();
        // Caches the String only for valid UTF-8; invalid bytes stay stored as bytes, so
        // getOsVerBytes and writeTo still emit exactly what was received.
        if (bs.isValidUtf8()) {
          osVer_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string osVer = 2;</code>
     */
    public com.google.protobuf.ByteString
        getOsVerBytes() {
      // Inverse of getOsVer: it encodes a String to UTF-8 once and caches the ByteString, which
      // writeTo and getSerializedSize both call for.
      java.lang.Object ref = osVer_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        // Replaces the cached String with bytes; getOsVer will decode again the next time it is
        // called, a cost paid for cheaper serialization.
        osVer_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string brand = 3;
    public static final int BRAND_FIELD_NUMBER = 3;
    /**
     * Field 3 storage in the same String-or-ByteString scheme as osVer_.
     */
    private java.lang.Object brand_;
    /**
     * <code>required string brand = 3;</code>
     */
    public boolean hasBrand() {
      // Bit 1 << 2 = 0x4 for field 3; required.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string brand = 3;</code>
     */
    public java.lang.String getBrand() {
      java.lang.Object ref = brand_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Same lazy UTF-8 decode as getOsVer; valid text is cached so later calls return the same
        // String.
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          brand_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string brand = 3;</code>
     */
    public com.google.protobuf.ByteString
        getBrandBytes() {
      java.lang.Object ref = brand_;
      if (ref instanceof java.lang.String) {
        // Encodes and caches bytes, as getOsVerBytes does; the first writeTo after a String was
        // set pays this cost once.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        brand_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string model = 4;
    public static final int MODEL_FIELD_NUMBER = 4;
    /**
     * Field 4 storage, String or ByteString.
     */
    private java.lang.Object model_;
    /**
     * <code>required string model = 4;</code>
     */
    public boolean hasModel() {
      // Bit 0x8 for field 4; the last of the first four required fields.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required string model = 4;</code>
     */
    public java.lang.String getModel() {
      java.lang.Object ref = model_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // An invalid byte sequence is decoded again on every call instead of being cached.
        if (bs.isValidUtf8()) {
          model_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string model = 4;</code>
     */
    public com.google.protobuf.ByteString
        getModelBytes() {
      java.lang.Object ref = model_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        model_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string abis = 5;
    public static final int ABIS_FIELD_NUMBER = 5;
    /**
     * Field 5 storage; optional, so an unset value is simply omitted by writeTo.
     */
    private java.lang.Object abis_;
    /**
     * <code>optional string abis = 5;</code>
     */
    public boolean hasAbis() {
      // Bit 0x10 for field 5; not part of isInitialized.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional string abis = 5;</code>
     */
    public java.lang.String getAbis() {
      java.lang.Object ref = abis_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Caching here changes only the held form, never the text a caller sees for valid UTF-8.
        if (bs.isValidUtf8()) {
          abis_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string abis = 5;</code>
     */
    public com.google.protobuf.ByteString
        getAbisBytes() {
      java.lang.Object ref = abis_;
      if (ref instanceof java.lang.String) {
        // An empty string encodes to an empty ByteString; with the presence bit set, it is still
        // written as a tag plus a zero length.
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        abis_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string imei = 6;
    public static final int IMEI_FIELD_NUMBER = 6;
    /**
     * Field 6 storage, optional.
     */
    private java.lang.Object imei_;
    /**
     * <code>optional string imei = 6;</code>
     */
    public boolean hasImei() {
      // Bit 0x20 for field 6.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string imei = 6;</code>
     */
    public java.lang.String getImei() {
      java.lang.Object ref = imei_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Same UTF-8 validity rule as the other message getters.
        if (bs.isValidUtf8()) {
          imei_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string imei = 6;</code>
     */
    public com.google.protobuf.ByteString
        getImeiBytes() {
      java.lang.Object ref = imei_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imei_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string imei2 = 7;
    public static final int IMEI2_FIELD_NUMBER = 7;
    /**
     * Field 7 storage, optional.
     */
    private java.lang.Object imei2_;
    /**
     * <code>optional string imei2 = 7;</code>
     */
    public boolean hasImei2() {
      // Bit 0x40 for field 7.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string imei2 = 7;</code>
     */
    public java.lang.String getImei2() {
      java.lang.Object ref = imei2_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imei2_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string imei2 = 7;</code>
     */
    public com.google.protobuf.ByteString
        getImei2Bytes() {
      java.lang.Object ref = imei2_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        imei2_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string oaid = 8;
    public static final int OAID_FIELD_NUMBER = 8;
    /**
     * Field 8 storage, optional.
     */
    private java.lang.Object oaid_;
    /**
     * <code>optional string oaid = 8;</code>
     */
    public boolean hasOaid() {
      // Bit 0x80 for field 8.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string oaid = 8;</code>
     */
    public java.lang.String getOaid() {
      java.lang.Object ref = oaid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          oaid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string oaid = 8;</code>
     */
    public com.google.protobuf.ByteString
        getOaidBytes() {
      java.lang.Object ref = oaid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        oaid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string mac = 9;
    public static final int MAC_FIELD_NUMBER = 9;
    /**
     * Field 9 storage, optional.
     */
    private java.lang.Object mac_;
    /**
     * <code>optional string mac = 9;</code>
     */
    public boolean hasMac() {
      // Bit 0x100 for field 9.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional string mac = 9;</code>
     */
    public java.lang.String getMac() {
      java.lang.Object ref = mac_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mac_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string mac = 9;</code>
     */
    public com.google.protobuf.ByteString
        getMacBytes() {
      java.lang.Object ref = mac_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mac_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string androidId = 10;
    public static final int ANDROIDID_FIELD_NUMBER = 10;
    /**
     * Field 10 storage, optional.
     */
    private java.lang.Object androidId_;
    /**
     * <code>optional string androidId = 10;</code>
     */
    public boolean hasAndroidId() {
      // Bit 0x200 for field 10.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string androidId = 10;</code>
     */
    public java.lang.String getAndroidId() {
      java.lang.Object ref = androidId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          androidId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string androidId = 10;</code>
     */
    public com.google.protobuf.ByteString
        getAndroidIdBytes() {
      java.lang.Object ref = androidId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        androidId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required int32 scrWidth = 11;
    public static final int SCRWIDTH_FIELD_NUMBER = 11;
    /**
     * Field 11 value; required, so build rejects a Builder that never set it, even if 0 is the
     * intended value.
     */
    private int scrWidth_;
    /**
     * <code>required int32 scrWidth = 11;</code>
     */
    public boolean hasScrWidth() {
      // Bit 0x400 = 1 << 10 for field 11.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>required int32 scrWidth = 11;</code>
     */
    public int getScrWidth() {
      return scrWidth_;
    }

    // required int32 scrHeight = 12;
    public static final int SCRHEIGHT_FIELD_NUMBER = 12;
    /**
     * Field 12 value; required.
     */
    private int scrHeight_;
    /**
     * <code>required int32 scrHeight = 12;</code>
     */
    public boolean hasScrHeight() {
      // Bit 0x800 for field 12.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>required int32 scrHeight = 12;</code>
     */
    public int getScrHeight() {
      return scrHeight_;
    }

    // optional int32 signal = 13;
    public static final int SIGNAL_FIELD_NUMBER = 13;
    /**
     * Field 13 value; optional. A negative value still costs 10 bytes plus its tag on the wire.
     */
    private int signal_;
    /**
     * <code>optional int32 signal = 13;</code>
     */
    public boolean hasSignal() {
      // Bit 0x1000 for field 13.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional int32 signal = 13;</code>
     */
    public int getSignal() {
      return signal_;
    }

    // required string carrier = 14;
    public static final int CARRIER_FIELD_NUMBER = 14;
    /**
     * Field 14 storage; required, unlike the optional strings around it.
     */
    private java.lang.Object carrier_;
    /**
     * <code>required string carrier = 14;</code>
     */
    public boolean hasCarrier() {
      // Bit 0x2000 = 8192 for field 14.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>required string carrier = 14;</code>
     */
    public java.lang.String getCarrier() {
      java.lang.Object ref = carrier_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          carrier_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string carrier = 14;</code>
     */
    public com.google.protobuf.ByteString
        getCarrierBytes() {
      java.lang.Object ref = carrier_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        carrier_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required int32 networkType = 15;
    public static final int NETWORKTYPE_FIELD_NUMBER = 15;
    /**
     * Field 15 value; required.
     */
    private int networkType_;
    /**
     * <code>required int32 networkType = 15;</code>
     */
    public boolean hasNetworkType() {
      // Bit 0x4000 for field 15.
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>required int32 networkType = 15;</code>
     */
    public int getNetworkType() {
      return networkType_;
    }

    // required int32 timezone = 16;
    public static final int TIMEZONE_FIELD_NUMBER = 16;
    /**
     * Field 16 value; required. Its tag 128 takes two bytes, so a value of 0 still costs 3 bytes
     * once present.
     */
    private int timezone_;
    /**
     * <code>required int32 timezone = 16;</code>
     */
    public boolean hasTimezone() {
      // Bit 0x8000 for field 16.
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>required int32 timezone = 16;</code>
     */
    public int getTimezone() {
      return timezone_;
    }

    // required string language = 17;
    public static final int LANGUAGE_FIELD_NUMBER = 17;
    /**
     * Field 17 storage; required string.
     */
    private java.lang.Object language_;
    /**
     * <code>required string language = 17;</code>
     */
    public boolean hasLanguage() {
      // Bit 0x10000 for field 17.
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <code>required string language = 17;</code>
     */
    public java.lang.String getLanguage() {
      java.lang.Object ref = language_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          language_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string language = 17;</code>
     */
    public com.google.protobuf.ByteString
        getLanguageBytes() {
      java.lang.Object ref = language_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        language_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 battery = 18;
    public static final int BATTERY_FIELD_NUMBER = 18;
    /**
     * Field 18 value; optional.
     */
    private int battery_;
    /**
     * <code>optional int32 battery = 18;</code>
     */
    public boolean hasBattery() {
      // Bit 0x20000 for field 18.
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <code>optional int32 battery = 18;</code>
     */
    public int getBattery() {
      return battery_;
    }

    // required int64 totalRam = 19;
    public static final int TOTALRAM_FIELD_NUMBER = 19;
    /**
     * Field 19 value held as a long; required.
     */
    private long totalRam_;
    /**
     * <code>required int64 totalRam = 19;</code>
     */
    public boolean hasTotalRam() {
      // Bit 0x40000 for field 19.
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <code>required int64 totalRam = 19;</code>
     */
    public long getTotalRam() {
      return totalRam_;
    }

    // required int64 totalRom = 20;
    public static final int TOTALROM_FIELD_NUMBER = 20;
    /**
     * Field 20 value held as a long; required.
     */
    private long totalRom_;
    /**
     * <code>required int64 totalRom = 20;</code>
     */
    public boolean hasTotalRom() {
      // Bit 0x80000 for field 20.
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    /**
     * <code>required int64 totalRom = 20;</code>
     */
    public long getTotalRom() {
      return totalRom_;
    }

    // required string gyro = 21;
    public static final int GYRO_FIELD_NUMBER = 21;
    /**
     * Field 21 storage; required string.
     */
    private java.lang.Object gyro_;
    /**
     * <code>required string gyro = 21;</code>
     */
    public boolean hasGyro() {
      // Bit 0x100000 for field 21.
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    /**
     * <code>required string gyro = 21;</code>
     */
    public java.lang.String getGyro() {
      java.lang.Object ref = gyro_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gyro_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string gyro = 21;</code>
     */
    public com.google.protobuf.ByteString
        getGyroBytes() {
      java.lang.Object ref = gyro_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        gyro_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string clientId = 22;
    public static final int CLIENTID_FIELD_NUMBER = 22;
    /**
     * Field 22 storage; required string.
     */
    private java.lang.Object clientId_;
    /**
     * <code>required string clientId = 22;</code>
     */
    public boolean hasClientId() {
      // Bit 0x200000 for field 22.
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    /**
     * <code>required string clientId = 22;</code>
     */
    public java.lang.String getClientId() {
      java.lang.Object ref = clientId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          clientId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string clientId = 22;</code>
     */
    public com.google.protobuf.ByteString
        getClientIdBytes() {
      java.lang.Object ref = clientId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clientId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string ua = 23;
    public static final int UA_FIELD_NUMBER = 23;
    /**
     * Field 23 storage; required, the last field isInitialized checks.
     */
    private java.lang.Object ua_;
    /**
     * <code>required string ua = 23;</code>
     */
    public boolean hasUa() {
      // Bit 0x400000 for field 23.
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    /**
     * <code>required string ua = 23;</code>
     */
    public java.lang.String getUa() {
      java.lang.Object ref = ua_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ua_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string ua = 23;</code>
     */
    public com.google.protobuf.ByteString
        getUaBytes() {
      java.lang.Object ref = ua_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        ua_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string ip = 24;
    public static final int IP_FIELD_NUMBER = 24;
    /**
     * Field 24 storage; optional. All fields from 24 to 36 are optional.
     */
    private java.lang.Object ip_;
    /**
     * <code>optional string ip = 24;</code>
     */
    public boolean hasIp() {
      // Bit 0x800000 for field 24.
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    /**
     * <code>optional string ip = 24;</code>
     */
    public java.lang.String getIp() {
      java.lang.Object ref = ip_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ip_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string ip = 24;</code>
     */
    public com.google.protobuf.ByteString
        getIpBytes() {
      java.lang.Object ref = ip_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        ip_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string afId = 25;
    public static final int AFID_FIELD_NUMBER = 25;
    /**
     * Field 25 storage, optional.
     */
    private java.lang.Object afId_;
    /**
     * <code>optional string afId = 25;</code>
     */
    public boolean hasAfId() {
      // Bit 0x1000000 for field 25.
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    /**
     * <code>optional string afId = 25;</code>
     */
    public java.lang.String getAfId() {
      java.lang.Object ref = afId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          afId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string afId = 25;</code>
     */
    public com.google.protobuf.ByteString
        getAfIdBytes() {
      java.lang.Object ref = afId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        afId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string idfv = 26;
    public static final int IDFV_FIELD_NUMBER = 26;
    /**
     * Field 26 storage, optional.
     */
    private java.lang.Object idfv_;
    /**
     * <code>optional string idfv = 26;</code>
     */
    public boolean hasIdfv() {
      // Bit 0x2000000 for field 26.
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    /**
     * <code>optional string idfv = 26;</code>
     */
    public java.lang.String getIdfv() {
      java.lang.Object ref = idfv_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          idfv_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string idfv = 26;</code>
     */
    public com.google.protobuf.ByteString
        getIdfvBytes() {
      java.lang.Object ref = idfv_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        idfv_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string idfa = 27;
    public static final int IDFA_FIELD_NUMBER = 27;
    /**
     * Field 27 storage, optional.
     */
    private java.lang.Object idfa_;
    /**
     * <code>optional string idfa = 27;</code>
     */
    public boolean hasIdfa() {
      // Bit 0x4000000 for field 27.
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    /**
     * <code>optional string idfa = 27;</code>
     */
    public java.lang.String getIdfa() {
      java.lang.Object ref = idfa_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          idfa_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string idfa = 27;</code>
     */
    public com.google.protobuf.ByteString
        getIdfaBytes() {
      java.lang.Object ref = idfa_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        idfa_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string gaid = 28;
    public static final int GAID_FIELD_NUMBER = 28;
    /**
     * Field 28 storage, optional.
     */
    private java.lang.Object gaid_;
    /**
     * <code>optional string gaid = 28;</code>
     */
    public boolean hasGaid() {
      // Bit 0x8000000 for field 28.
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    /**
     * <code>optional string gaid = 28;</code>
     */
    public java.lang.String getGaid() {
      java.lang.Object ref = gaid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gaid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string gaid = 28;</code>
     */
    public com.google.protobuf.ByteString
        getGaidBytes() {
      java.lang.Object ref = gaid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        gaid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 ifHook = 29;
    public static final int IFHOOK_FIELD_NUMBER = 29;
    /**
     * Field 29 value, optional int32.
     */
    private int ifHook_;
    /**
     * <code>optional int32 ifHook = 29;</code>
     */
    public boolean hasIfHook() {
      // Bit 0x10000000 for field 29.
      return ((bitField0_ & 0x10000000) == 0x10000000);
    }
    /**
     * <code>optional int32 ifHook = 29;</code>
     */
    public int getIfHook() {
      return ifHook_;
    }

    // optional int32 ifAdb = 30;
    public static final int IFADB_FIELD_NUMBER = 30;
    /**
     * Field 30 value, optional int32.
     */
    private int ifAdb_;
    /**
     * <code>optional int32 ifAdb = 30;</code>
     */
    public boolean hasIfAdb() {
      // Bit 0x20000000 for field 30.
      return ((bitField0_ & 0x20000000) == 0x20000000);
    }
    /**
     * <code>optional int32 ifAdb = 30;</code>
     */
    public int getIfAdb() {
      return ifAdb_;
    }

    // optional int32 ifRoot = 31;
    public static final int IFROOT_FIELD_NUMBER = 31;
    /**
     * Field 31 value, optional int32.
     */
    private int ifRoot_;
    /**
     * <code>optional int32 ifRoot = 31;</code>
     */
    public boolean hasIfRoot() {
      // Bit 0x40000000 for field 31.
      return ((bitField0_ & 0x40000000) == 0x40000000);
    }
    /**
     * <code>optional int32 ifRoot = 31;</code>
     */
    public int getIfRoot() {
      return ifRoot_;
    }

    // optional int32 emulator = 32;
    public static final int EMULATOR_FIELD_NUMBER = 32;
    /**
     * Field 32 value, optional int32, tracked by the sign bit of bitField0_.
     */
    private int emulator_;
    /**
     * <code>optional int32 emulator = 32;</code>
     */
    public boolean hasEmulator() {
      // Equality after masking works even though the masked value is negative as an int: both
      // sides are the same 0x80000000 pattern.
      return ((bitField0_ & 0x80000000) == 0x80000000);
    }
    /**
     * <code>optional int32 emulator = 32;</code>
     */
    public int getEmulator() {
      return emulator_;
    }

    // optional string baid = 33;
    public static final int BAID_FIELD_NUMBER = 33;
    /**
     * Field 33 storage, the first field tracked in bitField1_.
     */
    private java.lang.Object baid_;
    /**
     * <code>optional string baid = 33;</code>
     */
    public boolean hasBaid() {
      // Bit 0 of bitField1_ for field 33.
      return ((bitField1_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string baid = 33;</code>
     */
    public java.lang.String getBaid() {
      java.lang.Object ref = baid_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          baid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string baid = 33;</code>
     */
    public com.google.protobuf.ByteString
        getBaidBytes() {
      java.lang.Object ref = baid_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        baid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string appleToken = 34;
    public static final int APPLETOKEN_FIELD_NUMBER = 34;
    /**
     * Field 34 storage, optional.
     */
    private java.lang.Object appleToken_;
    /**
     * <code>optional string appleToken = 34;</code>
     */
    public boolean hasAppleToken() {
      // Bit 1 of bitField1_ for field 34.
      return ((bitField1_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string appleToken = 34;</code>
     */
    public java.lang.String getAppleToken() {
      java.lang.Object ref = appleToken_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appleToken_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string appleToken = 34;</code>
     */
    public com.google.protobuf.ByteString
        getAppleTokenBytes() {
      java.lang.Object ref = appleToken_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        appleToken_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 firstStart = 35;
    public static final int FIRSTSTART_FIELD_NUMBER = 35;
    /**
     * Field 35 value, optional int32.
     */
    private int firstStart_;
    /**
     * <code>optional int32 firstStart = 35;</code>
     */
    public boolean hasFirstStart() {
      // Bit 2 of bitField1_ for field 35.
      return ((bitField1_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 firstStart = 35;</code>
     */
    public int getFirstStart() {
      return firstStart_;
    }

    // optional string fingerprintId = 36;
    public static final int FINGERPRINTID_FIELD_NUMBER = 36;
    /**
     * Field 36 storage, optional string.
     */
    private java.lang.Object fingerprintId_;
    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    public boolean hasFingerprintId() {
      // Bit 3 of bitField1_ for field 36.
      return ((bitField1_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    public java.lang.String getFingerprintId() {
      java.lang.Object ref = fingerprintId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fingerprintId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    public com.google.protobuf.ByteString
        getFingerprintIdBytes() {
      java.lang.Object ref = fingerprintId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fingerprintId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Sets the values every absent field reads as; it leaves both presence words alone, so the
     * defaults never count as set.
     */
    private void initFields() {
      platform_ = 0;
      // Strings start as "" rather than null, so the getters' cast-to-ByteString branch is never
      // reached with null on an unparsed or default message.
      osVer_ = "";
      brand_ = "";
      model_ = "";
      abis_ = "";
      imei_ = "";
      imei2_ = "";
      oaid_ = "";
      mac_ = "";
      androidId_ = "";
      scrWidth_ = 0;
      scrHeight_ = 0;
      signal_ = 0;
      carrier_ = "";
      networkType_ = 0;
      timezone_ = 0;
      language_ = "";
      battery_ = 0;
      // 0L for the 64-bit fields so the long slots get a long literal.
      totalRam_ = 0L;
      totalRom_ = 0L;
      gyro_ = "";
      clientId_ = "";
      ua_ = "";
      ip_ = "";
      afId_ = "";
      idfv_ = "";
      idfa_ = "";
      gaid_ = "";
      ifHook_ = 0;
      ifAdb_ = 0;
      ifRoot_ = 0;
      emulator_ = 0;
      baid_ = "";
      appleToken_ = "";
      firstStart_ = 0;
      fingerprintId_ = "";
    }
    /**
     * Tri-state cache: −1 not yet computed, 0 missing a required field, 1 complete. The message is
     * immutable, so one result holds for its lifetime.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks only presence of the 15 required fields, never their values, so an empty string or 0
     * that was explicitly set passes.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A cached answer returns at once, which keeps repeated build, parse and serialize checks
      // cheap.
      if (isInitialized != -1) return isInitialized == 1;

      // The first missing required field found stores 0 and stops; which field was missing is not
      // recorded here.
      if (!hasPlatform()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The string fields pass on presence alone, even when they hold bytes that are not valid
      // UTF-8.
      if (!hasOsVer()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBrand()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasModel()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The screen-size fields are required, so a message carrying only strings fails this check.
      if (!hasScrWidth()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasScrHeight()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Field 14 is the only required string among fields 13 to 16.
      if (!hasCarrier()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasNetworkType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimezone()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLanguage()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The 64-bit required fields are checked exactly like the 32-bit ones, by bit only.
      if (!hasTotalRam()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTotalRom()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGyro()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasClientId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Last required check; optional fields 24 to 36 do not affect the result.
      if (!hasUa()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Reached only when all 15 required bits are set; caches success.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the set fields in ascending field number, then the unknown fields; it does not check
     * required fields, so a buildPartial result with gaps is written as-is.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effects: it memoizes the total size and, through the get…Bytes calls,
      // caches each string field as a ByteString so the writes below do not encode twice.
      getSerializedSize();
      // Each field is written only when its presence bit is set, so a field set to 0 is written
      // while an unset one is skipped.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeInt32 emits tag 8 then the varint; a value of 1 takes 2 bytes, a negative value 11.
        output.writeInt32(1, platform_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes tag 18, the byte length, then the UTF-8 bytes taken from the cached ByteString.
        output.writeBytes(2, getOsVerBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getBrandBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getModelBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getAbisBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getImeiBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getImei2Bytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getOaidBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getMacBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getAndroidIdBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Tag 88 then the value; 1080 needs 2 varint bytes because it is at least 128, so 3 bytes
        // in all.
        output.writeInt32(11, scrWidth_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, scrHeight_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        // A negative value is sign-extended to 64 bits and written as 10 varint bytes after the
        // 1-byte tag.
        output.writeInt32(13, signal_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getCarrierBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, networkType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // The tag takes 2 bytes from field 16 upward, so the output grows by one byte here
        // compared with field 15.
        output.writeInt32(16, timezone_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getLanguageBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt32(18, battery_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        // writeInt64 keeps all 64 bits; a value of 2^32 takes 5 varint bytes after the 2-byte tag.
        output.writeInt64(19, totalRam_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeInt64(20, totalRom_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(21, getGyroBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBytes(22, getClientIdBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeBytes(23, getUaBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeBytes(24, getIpBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeBytes(25, getAfIdBytes());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeBytes(26, getIdfvBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeBytes(27, getIdfaBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.writeBytes(28, getGaidBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.writeInt32(29, ifHook_);
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.writeInt32(30, ifAdb_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.writeInt32(31, ifRoot_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        // Written as a normal int32 although its presence bit is the sign bit of bitField0_.
        output.writeInt32(32, emulator_);
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        // First write driven by bitField1_; fields 33 to 36 come after all of 1 to 32, keeping the
        // ascending order.
        output.writeBytes(33, getBaidBytes());
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(34, getAppleTokenBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(35, firstStart_);
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        // Field 36 is the last schema field; everything written after it comes from unknownFields.
        output.writeBytes(36, getFingerprintIdBytes());
      }
      // Re-emits unrecognized fields read at parse time, so a parse-then-write round trip keeps
      // data this schema does not describe.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte count, −1 until first computed; valid because the message cannot change after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds tag and value sizes for each present field, then the unknown fields, in the order
     * writeTo uses, so the two stay in step.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached size returns at once; this is what makes the call at the top of writeTo cheap the
      // second time.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeInt32Size counts tag plus varint: platform = 2 gives 1 + 1 = 2 bytes, and any
        // negative value gives 1 + 10 = 11.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, platform_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // For a string "10" this is 1 tag byte + 1 length byte + 2 data bytes = 4; it also caches
        // the bytes as a side effect.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getOsVerBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getBrandBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getModelBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getAbisBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getImeiBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getImei2Bytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getOaidBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getMacBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getAndroidIdBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Example: 1080 is 0x438, between 128 and 16383, so 2 varint bytes plus the 1-byte tag 88
        // gives 3.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(11, scrWidth_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, scrHeight_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        // Example: −70 gives 1 tag byte plus 10 varint bytes = 11.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, signal_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getCarrierBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, networkType_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Example: −5 gives a 2-byte tag (128) plus 10 varint bytes = 12; 0 gives 2 + 1 = 3.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, timezone_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        // Example: "en" gives a 2-byte tag (138) + 1 length byte + 2 data bytes = 5.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(17, getLanguageBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(18, battery_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        // Example: 4294967296 (2^32, 33 significant bits) needs 5 varint bytes, plus the 2-byte
        // tag 152, for 7 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(19, totalRam_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(20, totalRom_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(21, getGyroBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(22, getClientIdBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(23, getUaBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(24, getIpBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(25, getAfIdBytes());
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(26, getIdfvBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(27, getIdfaBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(28, getGaidBytes());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(29, ifHook_);
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(30, ifAdb_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(31, ifRoot_);
      }
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        // As in writeTo, the sign-bit mask only marks presence; the size depends on the field
        // value alone.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(32, emulator_);
      }
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(33, getBaidBytes());
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(34, getAppleTokenBytes());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(35, firstStart_);
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(36, getFingerprintIdBytes());
      }
      // Unknown fields are counted after the schema fields, matching writeTo's order.
      size += getUnknownFields().getSerializedSize();
      // The size is stored only after the full sum, so a half-computed total is never cached.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed serialization id for Java serialization of the message class.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Defers to the superclass, which supplies the replacement object used when a message is
     * Java-serialized.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete message; the AbstractParser entry point rejects the result with
     * InvalidProtocolBufferException if any required field is missing.
     */
    public static ProtoDevice parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Same, with a registry that is passed through to unknown-field handling; with no extensions
     * declared, the fields read stay the same.
     */
    public static ProtoDevice parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Byte-array form; the whole array must hold exactly one message.
     */
    public static ProtoDevice parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoDevice parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream up to its end as a single message.
     */
    public static ProtoDevice parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoDevice parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static ProtoDevice parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoDevice parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * For a caller-owned CodedInputStream; reads until tag 0 or an end-group tag.
     */
    public static ProtoDevice parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoDevice parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts from an empty Builder with every presence bit clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    /**
     * Instance form of newBuilder; it ignores this message's contents.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every present field of the prototype into a fresh Builder through
     * mergeFrom(ProtoDevice).
     */
    public static Builder newBuilder(com.evlato.orion.core.proto.Device.ProtoDevice prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder pre-filled from this message; changing it does not alter this immutable message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Variant used when the Builder is nested under a parent builder; the parent is told of
     * changes through onChanged.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ProtoDevice}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.evlato.orion.core.proto.Device.ProtoDeviceOrBuilder {
      /**
       * Mutable counterpart of ProtoDevice. It holds its own presence words and fields, which
       * buildPartial copies into a new message; it is not internally synchronized, so one builder
       * is used by one thread at a time.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // The same descriptor the message class returns.
        return com.evlato.orion.core.proto.Device.internal_static_ProtoDevice_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // The same shared accessor table as the message, registered for both classes.
        return com.evlato.orion.core.proto.Device.internal_static_ProtoDevice_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.evlato.orion.core.proto.Device.ProtoDevice.class, com.evlato.orion.core.proto.Device.ProtoDevice.Builder.class);
      }

      // Construct using com.evlato.orion.core.proto.Device.ProtoDevice.newBuilder()
      private Builder() {
        // Does nothing in effect, since the check it calls has an empty body.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        // The parent link lets the superclass report this builder's changes upward.
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Has nothing to pre-create: every field is a scalar or string, with no nested message
       * fields needing sub-builders.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Private factory behind ProtoDevice.newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its presence bit, leaving the builder equal to
       * a new one; super.clear also drops the unknown fields.
       */
      public Builder clear() {
        super.clear();
        platform_ = 0;
        // Clearing the bit alone would already make the field absent; the value is reset as well,
        // because buildPartial copies values whether or not their bits are set.
        bitField0_ = (bitField0_ & ~0x00000001);
        osVer_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        brand_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        model_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        abis_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        imei_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        imei2_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        oaid_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        mac_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        androidId_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        scrWidth_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        scrHeight_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        signal_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        carrier_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        networkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        timezone_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        language_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        battery_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        totalRam_ = 0L;
        bitField0_ = (bitField0_ & ~0x00040000);
        totalRom_ = 0L;
        bitField0_ = (bitField0_ & ~0x00080000);
        gyro_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        clientId_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        ua_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        ip_ = "";
        bitField0_ = (bitField0_ & ~0x00800000);
        afId_ = "";
        bitField0_ = (bitField0_ & ~0x01000000);
        idfv_ = "";
        bitField0_ = (bitField0_ & ~0x02000000);
        idfa_ = "";
        bitField0_ = (bitField0_ & ~0x04000000);
        gaid_ = "";
        bitField0_ = (bitField0_ & ~0x08000000);
        ifHook_ = 0;
        bitField0_ = (bitField0_ & ~0x10000000);
        ifAdb_ = 0;
        bitField0_ = (bitField0_ & ~0x20000000);
        ifRoot_ = 0;
        bitField0_ = (bitField0_ & ~0x40000000);
        emulator_ = 0;
        // ~0x80000000 is 0x7FFFFFFF, so this clears only the sign bit of bitField0_.
        bitField0_ = (bitField0_ & ~0x80000000);
        baid_ = "";
        // Fields 33 to 36 are cleared in bitField1_, using the same bit positions they occupy in
        // the message.
        bitField1_ = (bitField1_ & ~0x00000001);
        appleToken_ = "";
        bitField1_ = (bitField1_ & ~0x00000002);
        firstStart_ = 0;
        bitField1_ = (bitField1_ & ~0x00000004);
        fingerprintId_ = "";
        bitField1_ = (bitField1_ & ~0x00000008);
        return this;
      }

      /**
       * Copies this builder's state, present fields and unknown fields, into a new builder; later
       * edits to either one do not affect the other.
       */
      public Builder clone() {
        // Passes through buildPartial, so no required-field check applies and an incomplete
        // builder can still be cloned.
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.evlato.orion.core.proto.Device.internal_static_ProtoDevice_descriptor;
      }

      /**
       * Returns the message-level shared default, not a new builder product.
       */
      public com.evlato.orion.core.proto.Device.ProtoDevice getDefaultInstanceForType() {
        return com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance();
      }

      /**
       * Like buildPartial but refuses incomplete data: it throws UninitializedMessageException if
       * any of the 15 required fields is unset.
       */
      public com.evlato.orion.core.proto.Device.ProtoDevice build() {
        com.evlato.orion.core.proto.Device.ProtoDevice result = buildPartial();
        // Calls the message's memoized check on the new result, which also primes the cache for
        // later serialization.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Makes a new message from the current state without checking required fields; this builder
       * stays usable and later edits do not reach the message.
       */
      public com.evlato.orion.core.proto.Device.ProtoDevice buildPartial() {
        // The constructor copies the builder's unknown fields; field values are copied one by one
        // below.
        com.evlato.orion.core.proto.Device.ProtoDevice result = new com.evlato.orion.core.proto.Device.ProtoDevice(this);
        // Snapshots of the builder's presence words; the loop of checks below rebuilds each bit in
        // the result's words.
        int from_bitField0_ = bitField0_;
        int from_bitField1_ = bitField1_;
        int to_bitField0_ = 0;
        int to_bitField1_ = 0;
        // Each has-bit is carried over only when set, so the result's words end up holding the
        // same bits as the builder's.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied even when its bit is clear, so an unset field carries whatever the
        // builder holds, normally its default after clear or construction.
        result.platform_ = platform_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        // String fields share the same String or ByteString object between builder and message;
        // both types are immutable in Java and protobuf, so neither side can change the other's
        // text.
        result.osVer_ = osVer_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.brand_ = brand_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.model_ = model_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.abis_ = abis_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.imei_ = imei_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.imei2_ = imei2_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.oaid_ = oaid_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.mac_ = mac_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.androidId_ = androidId_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.scrWidth_ = scrWidth_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.scrHeight_ = scrHeight_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.signal_ = signal_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.carrier_ = carrier_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.networkType_ = networkType_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.timezone_ = timezone_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.language_ = language_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.battery_ = battery_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.totalRam_ = totalRam_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.totalRom_ = totalRom_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.gyro_ = gyro_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.clientId_ = clientId_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.ua_ = ua_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.ip_ = ip_;
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x01000000;
        }
        result.afId_ = afId_;
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x02000000;
        }
        result.idfv_ = idfv_;
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x04000000;
        }
        result.idfa_ = idfa_;
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x08000000;
        }
        result.gaid_ = gaid_;
        if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
          to_bitField0_ |= 0x10000000;
        }
        result.ifHook_ = ifHook_;
        if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
          to_bitField0_ |= 0x20000000;
        }
        result.ifAdb_ = ifAdb_;
        if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
          to_bitField0_ |= 0x40000000;
        }
        result.ifRoot_ = ifRoot_;
        if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
          // Carries the sign bit over for field 32, which is why to_bitField0_ may end up
          // negative.
          to_bitField0_ |= 0x80000000;
        }
        result.emulator_ = emulator_;
        // Bits for fields 33 to 36 move into the result's second word.
        if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
          to_bitField1_ |= 0x00000001;
        }
        result.baid_ = baid_;
        if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
          to_bitField1_ |= 0x00000002;
        }
        result.appleToken_ = appleToken_;
        if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
          to_bitField1_ |= 0x00000004;
        }
        result.firstStart_ = firstStart_;
        if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
          to_bitField1_ |= 0x00000008;
        }
        result.fingerprintId_ = fingerprintId_;
        // Presence words are assigned after all values, giving the new message its full state
        // before it leaves this method.
        result.bitField0_ = to_bitField0_;
        result.bitField1_ = to_bitField1_;
        // Signals that a message was produced, so the superclass can reset its change-tracking
        // state.
        onBuilt();
        return result;
      }

      /**
       * Generic merge entry point: a ProtoDevice goes to the typed merge below, any other message
       * type to the superclass's descriptor-based merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.evlato.orion.core.proto.Device.ProtoDevice) {
          return mergeFrom((com.evlato.orion.core.proto.Device.ProtoDevice)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites this builder's field with each field that is present in other and leaves absent
       * ones alone, then merges unknown fields; scalar and string fields from other simply replace
       * the current value.
       */
      public Builder mergeFrom(com.evlato.orion.core.proto.Device.ProtoDevice other) {
        // The shared default has no fields set, so merging it would change nothing; the identity
        // check skips all the work.
        if (other == com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance()) return this;
        // Scalar fields go through their setters, which set the bit and notify the parent.
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        // String fields copy the raw stored object, String or ByteString, directly, so merging
        // never forces a UTF-8 decode or encode.
        if (other.hasOsVer()) {
          // The bit is set by hand because this path bypasses setOsVer and its null check; other's
          // field is never null, as the message always fills it.
          bitField0_ |= 0x00000002;
          osVer_ = other.osVer_;
          // Notifies the parent builder of the change, as the setters do.
          onChanged();
        }
        if (other.hasBrand()) {
          bitField0_ |= 0x00000004;
          brand_ = other.brand_;
          onChanged();
        }
        if (other.hasModel()) {
          bitField0_ |= 0x00000008;
          model_ = other.model_;
          onChanged();
        }
        if (other.hasAbis()) {
          bitField0_ |= 0x00000010;
          abis_ = other.abis_;
          onChanged();
        }
        if (other.hasImei()) {
          bitField0_ |= 0x00000020;
          imei_ = other.imei_;
          onChanged();
        }
        if (other.hasImei2()) {
          bitField0_ |= 0x00000040;
          imei2_ = other.imei2_;
          onChanged();
        }
        if (other.hasOaid()) {
          bitField0_ |= 0x00000080;
          oaid_ = other.oaid_;
          onChanged();
        }
        if (other.hasMac()) {
          bitField0_ |= 0x00000100;
          mac_ = other.mac_;
          onChanged();
        }
        if (other.hasAndroidId()) {
          bitField0_ |= 0x00000200;
          androidId_ = other.androidId_;
          onChanged();
        }
        // Required integer fields merge exactly like optional ones: by presence in other.
        if (other.hasScrWidth()) {
          setScrWidth(other.getScrWidth());
        }
        if (other.hasScrHeight()) {
          setScrHeight(other.getScrHeight());
        }
        if (other.hasSignal()) {
          setSignal(other.getSignal());
        }
        if (other.hasCarrier()) {
          bitField0_ |= 0x00002000;
          carrier_ = other.carrier_;
          onChanged();
        }
        if (other.hasNetworkType()) {
          setNetworkType(other.getNetworkType());
        }
        if (other.hasTimezone()) {
          setTimezone(other.getTimezone());
        }
        if (other.hasLanguage()) {
          bitField0_ |= 0x00010000;
          language_ = other.language_;
          onChanged();
        }
        if (other.hasBattery()) {
          setBattery(other.getBattery());
        }
        // 64-bit values pass through setTotalRam unchanged.
        if (other.hasTotalRam()) {
          setTotalRam(other.getTotalRam());
        }
        if (other.hasTotalRom()) {
          setTotalRom(other.getTotalRom());
        }
        if (other.hasGyro()) {
          bitField0_ |= 0x00100000;
          gyro_ = other.gyro_;
          onChanged();
        }
        if (other.hasClientId()) {
          bitField0_ |= 0x00200000;
          clientId_ = other.clientId_;
          onChanged();
        }
        if (other.hasUa()) {
          bitField0_ |= 0x00400000;
          ua_ = other.ua_;
          onChanged();
        }
        if (other.hasIp()) {
          bitField0_ |= 0x00800000;
          ip_ = other.ip_;
          onChanged();
        }
        if (other.hasAfId()) {
          bitField0_ |= 0x01000000;
          afId_ = other.afId_;
          onChanged();
        }
        if (other.hasIdfv()) {
          bitField0_ |= 0x02000000;
          idfv_ = other.idfv_;
          onChanged();
        }
        if (other.hasIdfa()) {
          bitField0_ |= 0x04000000;
          idfa_ = other.idfa_;
          onChanged();
        }
        if (other.hasGaid()) {
          bitField0_ |= 0x08000000;
          gaid_ = other.gaid_;
          onChanged();
        }
        if (other.hasIfHook()) {
          setIfHook(other.getIfHook());
        }
        if (other.hasIfAdb()) {
          setIfAdb(other.getIfAdb());
        }
        if (other.hasIfRoot()) {
          setIfRoot(other.getIfRoot());
        }
        if (other.hasEmulator()) {
          setEmulator(other.getEmulator());
        }
        // Field 33's presence is set in bitField1_, matching the message layout.
        if (other.hasBaid()) {
          bitField1_ |= 0x00000001;
          baid_ = other.baid_;
          onChanged();
        }
        if (other.hasAppleToken()) {
          bitField1_ |= 0x00000002;
          appleToken_ = other.appleToken_;
          onChanged();
        }
        if (other.hasFirstStart()) {
          setFirstStart(other.getFirstStart());
        }
        if (other.hasFingerprintId()) {
          bitField1_ |= 0x00000008;
          fingerprintId_ = other.fingerprintId_;
          onChanged();
        }
        // Unknown fields from other are merged into this builder's set rather than replacing it.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same 15 required-field presence checks as the message version, without memoization, since
       * a builder's contents can still change.
       */
      public final boolean isInitialized() {
        if (!hasPlatform()) {
          
          return false;
        }
        if (!hasOsVer()) {
          
          return false;
        }
        if (!hasBrand()) {
          
          return false;
        }
        if (!hasModel()) {
          
          return false;
        }
        if (!hasScrWidth()) {
          
          return false;
        }
        if (!hasScrHeight()) {
          
          return false;
        }
        if (!hasCarrier()) {
          
          return false;
        }
        if (!hasNetworkType()) {
          
          return false;
        }
        if (!hasTimezone()) {
          
          return false;
        }
        if (!hasLanguage()) {
          
          return false;
        }
        if (!hasTotalRam()) {
          
          return false;
        }
        if (!hasTotalRom()) {
          
          return false;
        }
        if (!hasGyro()) {
          
          return false;
        }
        if (!hasClientId()) {
          
          return false;
        }
        if (!hasUa()) {
          
          return false;
        }
        // All required bits are set; optional fields never make this false.
        return true;
      }

      /**
       * Parses from the stream and merges the result into this builder. When parsing fails,
       * whatever was read before the error is still merged, then the exception is rethrown.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Stays null if parsing throws before a message exists, in which case the finally block
        // merges nothing.
        com.evlato.orion.core.proto.Device.ProtoDevice parsedMessage = null;
        try {
          // The partial parse skips required-field checks, so input lacking required fields still
          // merges without error here.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Recovers the half-filled message attached by the parsing constructor, so the finally
          // block can merge it before the exception propagates.
          parsedMessage = (com.evlato.orion.core.proto.Device.ProtoDevice) e.getUnfinishedMessage();
          throw e;
        } finally {
          // On success this merges the full result; on a parse failure it merges the partial one.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side presence bits for fields 1 to 32, with the same positions as the message's
       * bitField0_.
       */
      private int bitField0_;
      /**
       * Builder-side presence bits for fields 33 to 36.
       */
      private int bitField1_;

      // required int32 platform = 1;
      private int platform_ ;
      /**
       * <code>required int32 platform = 1;</code>
       */
      public boolean hasPlatform() {
        // Reads the builder's own bit, not a built message's; it becomes true after setPlatform or
        // a merge carrying field 1.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 platform = 1;</code>
       */
      public int getPlatform() {
        return platform_;
      }
      /**
       * <code>required int32 platform = 1;</code>
       */
      public Builder setPlatform(int value) {
        // Sets presence even for 0, so an explicit zero satisfies the required check and is
        // serialized.
        bitField0_ |= 0x00000001;
        platform_ = value;
        // Lets a parent builder know a child changed; on a stand-alone builder it only updates
        // internal state.
        onChanged();
        return this;
      }
      /**
       * <code>required int32 platform = 1;</code>
       */
      public Builder clearPlatform() {
        // Clears presence and resets the value to 0, making build fail again until platform is
        // set.
        bitField0_ = (bitField0_ & ~0x00000001);
        platform_ = 0;
        onChanged();
        return this;
      }

      // required string osVer = 2;
      private java.lang.Object osVer_ = "";
      /**
       * <code>required string osVer = 2;</code>
       */
      public boolean hasOsVer() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string osVer = 2;</code>
       */
      public java.lang.String getOsVer() {
        // Builder getter: it decodes a ByteString to a String and caches it without a UTF-8
        // validity check, unlike the message getter, so invalid bytes get replaced by the decoded
        // text.
        java.lang.Object ref = osVer_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          // After this the field holds a String; a later getOsVerBytes re-encodes it, which for
          // invalid original bytes need not give back the same bytes.
          osVer_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string osVer = 2;</code>
       */
      public com.google.protobuf.ByteString
          getOsVerBytes() {
        // Encodes a held String to UTF-8 and caches the ByteString; a held ByteString is returned
        // as-is.
        java.lang.Object ref = osVer_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          osVer_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string osVer = 2;</code>
       */
      public Builder setOsVer(
          java.lang.String value) {
        // Null is rejected with NullPointerException before any state changes, so a failed set
        // leaves the bit and value untouched.
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence is set only after the null check passes.
  bitField0_ |= 0x00000002;
        osVer_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string osVer = 2;</code>
       */
      public Builder clearOsVer() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Takes the default instance's value, which initFields made "", so a cleared field reads
        // as empty.
        osVer_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getOsVer();
        onChanged();
        return this;
      }
      /**
       * <code>required string osVer = 2;</code>
       */
      public Builder setOsVerBytes(
          com.google.protobuf.ByteString value) {
        // Stores the bytes as given, with no UTF-8 check; getOsVer decodes them later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        osVer_ = value;
        onChanged();
        return this;
      }

      // required string brand = 3;
      private java.lang.Object brand_ = "";
      /**
       * <code>required string brand = 3;</code>
       */
      public boolean hasBrand() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required string brand = 3;</code>
       */
      public java.lang.String getBrand() {
        java.lang.Object ref = brand_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          brand_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string brand = 3;</code>
       */
      public com.google.protobuf.ByteString
          getBrandBytes() {
        java.lang.Object ref = brand_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          brand_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string brand = 3;</code>
       */
      public Builder setBrand(
          java.lang.String value) {
        // Same null rule as setOsVer: a null value throws and leaves field 3 unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        brand_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string brand = 3;</code>
       */
      public Builder clearBrand() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets to the default's "" so getBrand never returns null after a clear.
        brand_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getBrand();
        onChanged();
        return this;
      }
      /**
       * <code>required string brand = 3;</code>
       */
      public Builder setBrandBytes(
          com.google.protobuf.ByteString value) {
        // Accepts any bytes; build and isInitialized do not look at their encoding.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        brand_ = value;
        onChanged();
        return this;
      }

      // required string model = 4;
      private java.lang.Object model_ = "";
      /**
       * <code>required string model = 4;</code>
       */
      public boolean hasModel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>required string model = 4;</code>
       */
      public java.lang.String getModel() {
        java.lang.Object ref = model_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          model_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string model = 4;</code>
       */
      public com.google.protobuf.ByteString
          getModelBytes() {
        java.lang.Object ref = model_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          model_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string model = 4;</code>
       */
      public Builder setModel(
          java.lang.String value) {
        // Rejects null; an empty string is accepted and counts as present for the required check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        model_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string model = 4;</code>
       */
      public Builder clearModel() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Clearing a required field makes build throw until it is set again.
        model_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getModel();
        onChanged();
        return this;
      }
      /**
       * <code>required string model = 4;</code>
       */
      public Builder setModelBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        model_ = value;
        onChanged();
        return this;
      }

      // optional string abis = 5;
      private java.lang.Object abis_ = "";
      /**
       * <code>optional string abis = 5;</code>
       */
      public boolean hasAbis() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional string abis = 5;</code>
       */
      public java.lang.String getAbis() {
        java.lang.Object ref = abis_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          abis_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string abis = 5;</code>
       */
      public com.google.protobuf.ByteString
          getAbisBytes() {
        java.lang.Object ref = abis_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          abis_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string abis = 5;</code>
       */
      public Builder setAbis(
          java.lang.String value) {
        // Optional field: setting it only changes what writeTo emits, never whether build
        // succeeds.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        abis_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string abis = 5;</code>
       */
      public Builder clearAbis() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Default "" with the bit cleared, so writeTo skips the field entirely.
        abis_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getAbis();
        onChanged();
        return this;
      }
      /**
       * <code>optional string abis = 5;</code>
       */
      public Builder setAbisBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        abis_ = value;
        onChanged();
        return this;
      }

      // optional string imei = 6;
      private java.lang.Object imei_ = "";
      /**
       * <code>optional string imei = 6;</code>
       */
      public boolean hasImei() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional string imei = 6;</code>
       */
      public java.lang.String getImei() {
        java.lang.Object ref = imei_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imei_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string imei = 6;</code>
       */
      public com.google.protobuf.ByteString
          getImeiBytes() {
        java.lang.Object ref = imei_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imei_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string imei = 6;</code>
       */
      public Builder setImei(
          java.lang.String value) {
        // Null rejected; otherwise the bit for field 6 is set and the String stored.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        imei_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string imei = 6;</code>
       */
      public Builder clearImei() {
        bitField0_ = (bitField0_ & ~0x00000020);
        // Clear resets field 6 to the default's "".
        imei_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getImei();
        onChanged();
        return this;
      }
      /**
       * <code>optional string imei = 6;</code>
       */
      public Builder setImeiBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        imei_ = value;
        onChanged();
        return this;
      }

      // optional string imei2 = 7;
      private java.lang.Object imei2_ = "";
      /**
       * <code>optional string imei2 = 7;</code>
       */
      public boolean hasImei2() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string imei2 = 7;</code>
       */
      public java.lang.String getImei2() {
        java.lang.Object ref = imei2_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imei2_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string imei2 = 7;</code>
       */
      public com.google.protobuf.ByteString
          getImei2Bytes() {
        java.lang.Object ref = imei2_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          imei2_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string imei2 = 7;</code>
       */
      public Builder setImei2(
          java.lang.String value) {
        // Null rejected before the bit for field 7 is touched.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        imei2_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string imei2 = 7;</code>
       */
      public Builder clearImei2() {
        bitField0_ = (bitField0_ & ~0x00000040);
        // Clear resets field 7 to "".
        imei2_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getImei2();
        onChanged();
        return this;
      }
      /**
       * <code>optional string imei2 = 7;</code>
       */
      public Builder setImei2Bytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        imei2_ = value;
        onChanged();
        return this;
      }

      // optional string oaid = 8;
      private java.lang.Object oaid_ = "";
      /**
       * <code>optional string oaid = 8;</code>
       */
      public boolean hasOaid() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string oaid = 8;</code>
       */
      public java.lang.String getOaid() {
        java.lang.Object ref = oaid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          oaid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string oaid = 8;</code>
       */
      public com.google.protobuf.ByteString
          getOaidBytes() {
        java.lang.Object ref = oaid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          oaid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string oaid = 8;</code>
       */
      public Builder setOaid(
          java.lang.String value) {
        // Null rejected; stores field 8 as a String.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        oaid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string oaid = 8;</code>
       */
      public Builder clearOaid() {
        bitField0_ = (bitField0_ & ~0x00000080);
        // Clear resets field 8 to "".
        oaid_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getOaid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string oaid = 8;</code>
       */
      public Builder setOaidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        oaid_ = value;
        onChanged();
        return this;
      }

      // optional string mac = 9;
      private java.lang.Object mac_ = "";
      /**
       * <code>optional string mac = 9;</code>
       */
      public boolean hasMac() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional string mac = 9;</code>
       */
      public java.lang.String getMac() {
        java.lang.Object ref = mac_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          mac_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string mac = 9;</code>
       */
      public com.google.protobuf.ByteString
          getMacBytes() {
        java.lang.Object ref = mac_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          mac_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string mac = 9;</code>
       */
      public Builder setMac(
          java.lang.String value) {
        // Null rejected; stores field 9 as a String.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        mac_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string mac = 9;</code>
       */
      public Builder clearMac() {
        bitField0_ = (bitField0_ & ~0x00000100);
        // Clear resets field 9 to "".
        mac_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getMac();
        onChanged();
        return this;
      }
      /**
       * <code>optional string mac = 9;</code>
       */
      public Builder setMacBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        mac_ = value;
        onChanged();
        return this;
      }

      // optional string androidId = 10;
      private java.lang.Object androidId_ = "";
      /**
       * <code>optional string androidId = 10;</code>
       */
      public boolean hasAndroidId() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional string androidId = 10;</code>
       */
      public java.lang.String getAndroidId() {
        java.lang.Object ref = androidId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          androidId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string androidId = 10;</code>
       */
      public com.google.protobuf.ByteString
          getAndroidIdBytes() {
        java.lang.Object ref = androidId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          androidId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string androidId = 10;</code>
       */
      public Builder setAndroidId(
          java.lang.String value) {
        // Null rejected; stores field 10 as a String.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        androidId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string androidId = 10;</code>
       */
      public Builder clearAndroidId() {
        bitField0_ = (bitField0_ & ~0x00000200);
        // Clear resets field 10 to "".
        androidId_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getAndroidId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string androidId = 10;</code>
       */
      public Builder setAndroidIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        androidId_ = value;
        onChanged();
        return this;
      }

      // required int32 scrWidth = 11;
      private int scrWidth_ ;
      /**
       * <code>required int32 scrWidth = 11;</code>
       */
      public boolean hasScrWidth() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>required int32 scrWidth = 11;</code>
       */
      public int getScrWidth() {
        return scrWidth_;
      }
      /**
       * <code>required int32 scrWidth = 11;</code>
       */
      public Builder setScrWidth(int value) {
        // Any int, including 0 or negative, is stored; presence is what build checks.
        bitField0_ |= 0x00000400;
        scrWidth_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 scrWidth = 11;</code>
       */
      public Builder clearScrWidth() {
        // Clearing field 11 makes build throw until it is set again.
        bitField0_ = (bitField0_ & ~0x00000400);
        scrWidth_ = 0;
        onChanged();
        return this;
      }

      // required int32 scrHeight = 12;
      private int scrHeight_ ;
      /**
       * <code>required int32 scrHeight = 12;</code>
       */
      public boolean hasScrHeight() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>required int32 scrHeight = 12;</code>
       */
      public int getScrHeight() {
        return scrHeight_;
      }
      /**
       * <code>required int32 scrHeight = 12;</code>
       */
      public Builder setScrHeight(int value) {
        // Sets field 12 and its presence bit 0x800.
        bitField0_ |= 0x00000800;
        scrHeight_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 scrHeight = 12;</code>
       */
      public Builder clearScrHeight() {
        bitField0_ = (bitField0_ & ~0x00000800);
        scrHeight_ = 0;
        onChanged();
        return this;
      }

      // optional int32 signal = 13;
      private int signal_ ;
      /**
       * <code>optional int32 signal = 13;</code>
       */
      public boolean hasSignal() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional int32 signal = 13;</code>
       */
      public int getSignal() {
        return signal_;
      }
      /**
       * <code>optional int32 signal = 13;</code>
       */
      public Builder setSignal(int value) {
        // Optional field 13: no effect on build's outcome.
        bitField0_ |= 0x00001000;
        signal_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 signal = 13;</code>
       */
      public Builder clearSignal() {
        bitField0_ = (bitField0_ & ~0x00001000);
        signal_ = 0;
        onChanged();
        return this;
      }

      // required string carrier = 14;
      private java.lang.Object carrier_ = "";
      /**
       * <code>required string carrier = 14;</code>
       */
      public boolean hasCarrier() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>required string carrier = 14;</code>
       */
      public java.lang.String getCarrier() {
        java.lang.Object ref = carrier_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          carrier_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string carrier = 14;</code>
       */
      public com.google.protobuf.ByteString
          getCarrierBytes() {
        java.lang.Object ref = carrier_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          carrier_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string carrier = 14;</code>
       */
      public Builder setCarrier(
          java.lang.String value) {
        // Null rejected for required field 14.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        carrier_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string carrier = 14;</code>
       */
      public Builder clearCarrier() {
        bitField0_ = (bitField0_ & ~0x00002000);
        // After a clear, field 14 reads "" but counts as missing for build.
        carrier_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getCarrier();
        onChanged();
        return this;
      }
      /**
       * <code>required string carrier = 14;</code>
       */
      public Builder setCarrierBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        carrier_ = value;
        onChanged();
        return this;
      }

      // required int32 networkType = 15;
      private int networkType_ ;
      /**
       * <code>required int32 networkType = 15;</code>
       */
      public boolean hasNetworkType() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>required int32 networkType = 15;</code>
       */
      public int getNetworkType() {
        return networkType_;
      }
      /**
       * <code>required int32 networkType = 15;</code>
       */
      public Builder setNetworkType(int value) {
        // Sets field 15's bit 0x4000.
        bitField0_ |= 0x00004000;
        networkType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 networkType = 15;</code>
       */
      public Builder clearNetworkType() {
        bitField0_ = (bitField0_ & ~0x00004000);
        networkType_ = 0;
        onChanged();
        return this;
      }

      // required int32 timezone = 16;
      private int timezone_ ;
      /**
       * <code>required int32 timezone = 16;</code>
       */
      public boolean hasTimezone() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      /**
       * <code>required int32 timezone = 16;</code>
       */
      public int getTimezone() {
        return timezone_;
      }
      /**
       * <code>required int32 timezone = 16;</code>
       */
      public Builder setTimezone(int value) {
        // Sets field 16; a set value of 0 still costs 3 bytes on the wire.
        bitField0_ |= 0x00008000;
        timezone_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 timezone = 16;</code>
       */
      public Builder clearTimezone() {
        bitField0_ = (bitField0_ & ~0x00008000);
        timezone_ = 0;
        onChanged();
        return this;
      }

      // required string language = 17;
      private java.lang.Object language_ = "";
      /**
       * <code>required string language = 17;</code>
       */
      public boolean hasLanguage() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      /**
       * <code>required string language = 17;</code>
       */
      public java.lang.String getLanguage() {
        java.lang.Object ref = language_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          language_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string language = 17;</code>
       */
      public com.google.protobuf.ByteString
          getLanguageBytes() {
        java.lang.Object ref = language_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          language_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string language = 17;</code>
       */
      public Builder setLanguage(
          java.lang.String value) {
        // Null rejected for required field 17.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        language_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string language = 17;</code>
       */
      public Builder clearLanguage() {
        bitField0_ = (bitField0_ & ~0x00010000);
        // Clear resets field 17 to "" and clears its required bit.
        language_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getLanguage();
        onChanged();
        return this;
      }
      /**
       * <code>required string language = 17;</code>
       */
      public Builder setLanguageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        language_ = value;
        onChanged();
        return this;
      }

      // optional int32 battery = 18;
      private int battery_ ;
      /**
       * <code>optional int32 battery = 18;</code>
       */
      public boolean hasBattery() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      /**
       * <code>optional int32 battery = 18;</code>
       */
      public int getBattery() {
        return battery_;
      }
      /**
       * <code>optional int32 battery = 18;</code>
       */
      public Builder setBattery(int value) {
        // Optional field 18, bit 0x20000.
        bitField0_ |= 0x00020000;
        battery_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 battery = 18;</code>
       */
      public Builder clearBattery() {
        bitField0_ = (bitField0_ & ~0x00020000);
        battery_ = 0;
        onChanged();
        return this;
      }

      // required int64 totalRam = 19;
      private long totalRam_ ;
      /**
       * <code>required int64 totalRam = 19;</code>
       */
      public boolean hasTotalRam() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      /**
       * <code>required int64 totalRam = 19;</code>
       */
      public long getTotalRam() {
        return totalRam_;
      }
      /**
       * <code>required int64 totalRam = 19;</code>
       */
      public Builder setTotalRam(long value) {
        // Takes a long, so values beyond int range keep full precision on the wire.
        bitField0_ |= 0x00040000;
        totalRam_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int64 totalRam = 19;</code>
       */
      public Builder clearTotalRam() {
        bitField0_ = (bitField0_ & ~0x00040000);
        totalRam_ = 0L;
        onChanged();
        return this;
      }

      // required int64 totalRom = 20;
      private long totalRom_ ;
      /**
       * <code>required int64 totalRom = 20;</code>
       */
      public boolean hasTotalRom() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      /**
       * <code>required int64 totalRom = 20;</code>
       */
      public long getTotalRom() {
        return totalRom_;
      }
      /**
       * <code>required int64 totalRom = 20;</code>
       */
      public Builder setTotalRom(long value) {
        // Same for field 20, bit 0x80000.
        bitField0_ |= 0x00080000;
        totalRom_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int64 totalRom = 20;</code>
       */
      public Builder clearTotalRom() {
        bitField0_ = (bitField0_ & ~0x00080000);
        totalRom_ = 0L;
        onChanged();
        return this;
      }

      // required string gyro = 21;
      private java.lang.Object gyro_ = "";
      /**
       * <code>required string gyro = 21;</code>
       */
      public boolean hasGyro() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      /**
       * <code>required string gyro = 21;</code>
       */
      public java.lang.String getGyro() {
        java.lang.Object ref = gyro_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          gyro_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string gyro = 21;</code>
       */
      public com.google.protobuf.ByteString
          getGyroBytes() {
        java.lang.Object ref = gyro_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          gyro_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string gyro = 21;</code>
       */
      public Builder setGyro(
          java.lang.String value) {
        // Null rejected for required field 21.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        gyro_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string gyro = 21;</code>
       */
      public Builder clearGyro() {
        bitField0_ = (bitField0_ & ~0x00100000);
        // Clear resets field 21 to "".
        gyro_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getGyro();
        onChanged();
        return this;
      }
      /**
       * <code>required string gyro = 21;</code>
       */
      public Builder setGyroBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        gyro_ = value;
        onChanged();
        return this;
      }

      // required string clientId = 22;
      private java.lang.Object clientId_ = "";
      /**
       * <code>required string clientId = 22;</code>
       */
      public boolean hasClientId() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      /**
       * <code>required string clientId = 22;</code>
       */
      public java.lang.String getClientId() {
        java.lang.Object ref = clientId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          clientId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string clientId = 22;</code>
       */
      public com.google.protobuf.ByteString
          getClientIdBytes() {
        java.lang.Object ref = clientId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          clientId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string clientId = 22;</code>
       */
      public Builder setClientId(
          java.lang.String value) {
        // Null rejected for required field 22.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        clientId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string clientId = 22;</code>
       */
      public Builder clearClientId() {
        bitField0_ = (bitField0_ & ~0x00200000);
        // Clear resets field 22 to "".
        clientId_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getClientId();
        onChanged();
        return this;
      }
      /**
       * <code>required string clientId = 22;</code>
       */
      public Builder setClientIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        clientId_ = value;
        onChanged();
        return this;
      }

      // required string ua = 23;
      private java.lang.Object ua_ = "";
      /**
       * <code>required string ua = 23;</code>
       */
      public boolean hasUa() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      /**
       * <code>required string ua = 23;</code>
       */
      public java.lang.String getUa() {
        java.lang.Object ref = ua_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          ua_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string ua = 23;</code>
       */
      public com.google.protobuf.ByteString
          getUaBytes() {
        java.lang.Object ref = ua_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          ua_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string ua = 23;</code>
       */
      public Builder setUa(
          java.lang.String value) {
        // Null rejected for required field 23.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        ua_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string ua = 23;</code>
       */
      public Builder clearUa() {
        bitField0_ = (bitField0_ & ~0x00400000);
        // Clear resets field 23 to "".
        ua_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getUa();
        onChanged();
        return this;
      }
      /**
       * <code>required string ua = 23;</code>
       */
      public Builder setUaBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        ua_ = value;
        onChanged();
        return this;
      }

      // optional string ip = 24;
      private java.lang.Object ip_ = "";
      /**
       * <code>optional string ip = 24;</code>
       */
      public boolean hasIp() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      /**
       * <code>optional string ip = 24;</code>
       */
      public java.lang.String getIp() {
        java.lang.Object ref = ip_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          ip_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string ip = 24;</code>
       */
      public com.google.protobuf.ByteString
          getIpBytes() {
        java.lang.Object ref = ip_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          ip_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string ip = 24;</code>
       */
      public Builder setIp(
          java.lang.String value) {
        // Null rejected for optional field 24.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        ip_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string ip = 24;</code>
       */
      public Builder clearIp() {
        bitField0_ = (bitField0_ & ~0x00800000);
        // Clear resets field 24 to "".
        ip_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getIp();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ip = 24;</code>
       */
      public Builder setIpBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00800000;
        ip_ = value;
        onChanged();
        return this;
      }

      // optional string afId = 25;
      private java.lang.Object afId_ = "";
      /**
       * <code>optional string afId = 25;</code>
       */
      public boolean hasAfId() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      /**
       * <code>optional string afId = 25;</code>
       */
      public java.lang.String getAfId() {
        java.lang.Object ref = afId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          afId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string afId = 25;</code>
       */
      public com.google.protobuf.ByteString
          getAfIdBytes() {
        java.lang.Object ref = afId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          afId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string afId = 25;</code>
       */
      public Builder setAfId(
          java.lang.String value) {
        // Null rejected for optional field 25.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        afId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string afId = 25;</code>
       */
      public Builder clearAfId() {
        bitField0_ = (bitField0_ & ~0x01000000);
        // Clear resets field 25 to "".
        afId_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getAfId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string afId = 25;</code>
       */
      public Builder setAfIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        afId_ = value;
        onChanged();
        return this;
      }

      // optional string idfv = 26;
      private java.lang.Object idfv_ = "";
      /**
       * <code>optional string idfv = 26;</code>
       */
      public boolean hasIdfv() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      /**
       * <code>optional string idfv = 26;</code>
       */
      public java.lang.String getIdfv() {
        java.lang.Object ref = idfv_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          idfv_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string idfv = 26;</code>
       */
      public com.google.protobuf.ByteString
          getIdfvBytes() {
        java.lang.Object ref = idfv_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          idfv_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string idfv = 26;</code>
       */
      public Builder setIdfv(
          java.lang.String value) {
        // Null rejected for optional field 26.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x02000000;
        idfv_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string idfv = 26;</code>
       */
      public Builder clearIdfv() {
        bitField0_ = (bitField0_ & ~0x02000000);
        // Clear resets field 26 to "".
        idfv_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getIdfv();
        onChanged();
        return this;
      }
      /**
       * <code>optional string idfv = 26;</code>
       */
      public Builder setIdfvBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x02000000;
        idfv_ = value;
        onChanged();
        return this;
      }

      // optional string idfa = 27;
      private java.lang.Object idfa_ = "";
      /**
       * <code>optional string idfa = 27;</code>
       */
      public boolean hasIdfa() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      /**
       * <code>optional string idfa = 27;</code>
       */
      public java.lang.String getIdfa() {
        java.lang.Object ref = idfa_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          idfa_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string idfa = 27;</code>
       */
      public com.google.protobuf.ByteString
          getIdfaBytes() {
        java.lang.Object ref = idfa_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          idfa_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string idfa = 27;</code>
       */
      public Builder setIdfa(
          java.lang.String value) {
        // Null rejected for optional field 27.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        idfa_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string idfa = 27;</code>
       */
      public Builder clearIdfa() {
        bitField0_ = (bitField0_ & ~0x04000000);
        // Clear resets field 27 to "".
        idfa_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getIdfa();
        onChanged();
        return this;
      }
      /**
       * <code>optional string idfa = 27;</code>
       */
      public Builder setIdfaBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x04000000;
        idfa_ = value;
        onChanged();
        return this;
      }

      // optional string gaid = 28;
      private java.lang.Object gaid_ = "";
      /**
       * <code>optional string gaid = 28;</code>
       */
      public boolean hasGaid() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      /**
       * <code>optional string gaid = 28;</code>
       */
      public java.lang.String getGaid() {
        java.lang.Object ref = gaid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          gaid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string gaid = 28;</code>
       */
      public com.google.protobuf.ByteString
          getGaidBytes() {
        java.lang.Object ref = gaid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          gaid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string gaid = 28;</code>
       */
      public Builder setGaid(
          java.lang.String value) {
        // Null rejected for optional field 28.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x08000000;
        gaid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string gaid = 28;</code>
       */
      public Builder clearGaid() {
        bitField0_ = (bitField0_ & ~0x08000000);
        // Clear resets field 28 to "".
        gaid_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getGaid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string gaid = 28;</code>
       */
      public Builder setGaidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x08000000;
        gaid_ = value;
        onChanged();
        return this;
      }

      // optional int32 ifHook = 29;
      private int ifHook_ ;
      /**
       * <code>optional int32 ifHook = 29;</code>
       */
      public boolean hasIfHook() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
      }
      /**
       * <code>optional int32 ifHook = 29;</code>
       */
      public int getIfHook() {
        return ifHook_;
      }
      /**
       * <code>optional int32 ifHook = 29;</code>
       */
      public Builder setIfHook(int value) {
        // Optional int32 field 29, bit 0x10000000.
        bitField0_ |= 0x10000000;
        ifHook_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 ifHook = 29;</code>
       */
      public Builder clearIfHook() {
        bitField0_ = (bitField0_ & ~0x10000000);
        ifHook_ = 0;
        onChanged();
        return this;
      }

      // optional int32 ifAdb = 30;
      private int ifAdb_ ;
      /**
       * <code>optional int32 ifAdb = 30;</code>
       */
      public boolean hasIfAdb() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
      }
      /**
       * <code>optional int32 ifAdb = 30;</code>
       */
      public int getIfAdb() {
        return ifAdb_;
      }
      /**
       * <code>optional int32 ifAdb = 30;</code>
       */
      public Builder setIfAdb(int value) {
        // Optional int32 field 30, bit 0x20000000.
        bitField0_ |= 0x20000000;
        ifAdb_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 ifAdb = 30;</code>
       */
      public Builder clearIfAdb() {
        bitField0_ = (bitField0_ & ~0x20000000);
        ifAdb_ = 0;
        onChanged();
        return this;
      }

      // optional int32 ifRoot = 31;
      private int ifRoot_ ;
      /**
       * <code>optional int32 ifRoot = 31;</code>
       */
      public boolean hasIfRoot() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
      }
      /**
       * <code>optional int32 ifRoot = 31;</code>
       */
      public int getIfRoot() {
        return ifRoot_;
      }
      /**
       * <code>optional int32 ifRoot = 31;</code>
       */
      public Builder setIfRoot(int value) {
        // Optional int32 field 31, bit 0x40000000.
        bitField0_ |= 0x40000000;
        ifRoot_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 ifRoot = 31;</code>
       */
      public Builder clearIfRoot() {
        bitField0_ = (bitField0_ & ~0x40000000);
        ifRoot_ = 0;
        onChanged();
        return this;
      }

      // optional int32 emulator = 32;
      private int emulator_ ;
      /**
       * <code>optional int32 emulator = 32;</code>
       */
      public boolean hasEmulator() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
      }
      /**
       * <code>optional int32 emulator = 32;</code>
       */
      public int getEmulator() {
        return emulator_;
      }
      /**
       * <code>optional int32 emulator = 32;</code>
       */
      public Builder setEmulator(int value) {
        // Setting field 32 turns the builder's bitField0_ negative; has-checks still work, since
        // they compare masked bits.
        bitField0_ |= 0x80000000;
        emulator_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 emulator = 32;</code>
       */
      public Builder clearEmulator() {
        // Masking with ~0x80000000 clears only the sign bit.
        bitField0_ = (bitField0_ & ~0x80000000);
        emulator_ = 0;
        onChanged();
        return this;
      }

      // optional string baid = 33;
      private java.lang.Object baid_ = "";
      /**
       * <code>optional string baid = 33;</code>
       */
      public boolean hasBaid() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string baid = 33;</code>
       */
      public java.lang.String getBaid() {
        java.lang.Object ref = baid_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          baid_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string baid = 33;</code>
       */
      public com.google.protobuf.ByteString
          getBaidBytes() {
        java.lang.Object ref = baid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          baid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string baid = 33;</code>
       */
      public Builder setBaid(
          java.lang.String value) {
        // Null rejected; presence goes into bitField1_ bit 0.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000001;
        baid_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string baid = 33;</code>
       */
      public Builder clearBaid() {
        bitField1_ = (bitField1_ & ~0x00000001);
        // Clear resets field 33 to "".
        baid_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getBaid();
        onChanged();
        return this;
      }
      /**
       * <code>optional string baid = 33;</code>
       */
      public Builder setBaidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000001;
        baid_ = value;
        onChanged();
        return this;
      }

      // optional string appleToken = 34;
      private java.lang.Object appleToken_ = "";
      /**
       * <code>optional string appleToken = 34;</code>
       */
      public boolean hasAppleToken() {
        return ((bitField1_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string appleToken = 34;</code>
       */
      public java.lang.String getAppleToken() {
        java.lang.Object ref = appleToken_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          appleToken_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string appleToken = 34;</code>
       */
      public com.google.protobuf.ByteString
          getAppleTokenBytes() {
        java.lang.Object ref = appleToken_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          appleToken_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string appleToken = 34;</code>
       */
      public Builder setAppleToken(
          java.lang.String value) {
        // Null rejected; presence goes into bitField1_ bit 1.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000002;
        appleToken_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string appleToken = 34;</code>
       */
      public Builder clearAppleToken() {
        bitField1_ = (bitField1_ & ~0x00000002);
        // Clear resets field 34 to "".
        appleToken_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getAppleToken();
        onChanged();
        return this;
      }
      /**
       * <code>optional string appleToken = 34;</code>
       */
      public Builder setAppleTokenBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000002;
        appleToken_ = value;
        onChanged();
        return this;
      }

      // optional int32 firstStart = 35;
      private int firstStart_ ;
      /**
       * <code>optional int32 firstStart = 35;</code>
       */
      public boolean hasFirstStart() {
        return ((bitField1_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 firstStart = 35;</code>
       */
      public int getFirstStart() {
        return firstStart_;
      }
      /**
       * <code>optional int32 firstStart = 35;</code>
       */
      public Builder setFirstStart(int value) {
        // Optional int32 field 35, bitField1_ bit 2.
        bitField1_ |= 0x00000004;
        firstStart_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 firstStart = 35;</code>
       */
      public Builder clearFirstStart() {
        bitField1_ = (bitField1_ & ~0x00000004);
        firstStart_ = 0;
        onChanged();
        return this;
      }

      // optional string fingerprintId = 36;
      private java.lang.Object fingerprintId_ = "";
      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public boolean hasFingerprintId() {
        return ((bitField1_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public java.lang.String getFingerprintId() {
        java.lang.Object ref = fingerprintId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          fingerprintId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public com.google.protobuf.ByteString
          getFingerprintIdBytes() {
        java.lang.Object ref = fingerprintId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          fingerprintId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public Builder setFingerprintId(
          java.lang.String value) {
        // Null rejected; presence goes into bitField1_ bit 3.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000008;
        fingerprintId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public Builder clearFingerprintId() {
        bitField1_ = (bitField1_ & ~0x00000008);
        // Clear resets field 36, the last field, to "".
        fingerprintId_ = com.evlato.orion.core.proto.Device.ProtoDevice.getDefaultInstance().getFingerprintId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string fingerprintId = 36;</code>
       */
      public Builder setFingerprintIdBytes(
          com.google.protobuf.ByteString value) {
        // Stores raw bytes for field 36 without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000008;
        fingerprintId_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ProtoDevice)
    }

    static {
      // Creates the shared default without a builder; its presence words start at zero, so every
      // has-method returns false.
      defaultInstance = new ProtoDevice(true);
      // Fills the String slots with "" and the numbers with 0, so getters on the default never see
      // null.
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:ProtoDevice)
  }

  /**
   * Read-side contract shared by ProtoDevice and its Builder, so code can read from either without
   * knowing which one it holds.
   */
  public interface ProtoDeviceOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // required int32 platform = 1;
    /**
     * <code>required int32 platform = 1;</code>
     */
    boolean hasPlatform();
    /**
     * <code>required int32 platform = 1;</code>
     */
    int getPlatform();

    // required string osVer = 2;
    /**
     * <code>required string osVer = 2;</code>
     */
    boolean hasOsVer();
    /**
     * <code>required string osVer = 2;</code>
     */
    java.lang.String getOsVer();
    /**
     * <code>required string osVer = 2;</code>
     */
    com.google.protobuf.ByteString
        getOsVerBytes();

    // required string brand = 3;
    /**
     * <code>required string brand = 3;</code>
     */
    boolean hasBrand();
    /**
     * <code>required string brand = 3;</code>
     */
    java.lang.String getBrand();
    /**
     * <code>required string brand = 3;</code>
     */
    com.google.protobuf.ByteString
        getBrandBytes();

    // required string model = 4;
    /**
     * <code>required string model = 4;</code>
     */
    boolean hasModel();
    /**
     * <code>required string model = 4;</code>
     */
    java.lang.String getModel();
    /**
     * <code>required string model = 4;</code>
     */
    com.google.protobuf.ByteString
        getModelBytes();

    // optional string abis = 5;
    /**
     * <code>optional string abis = 5;</code>
     */
    boolean hasAbis();
    /**
     * <code>optional string abis = 5;</code>
     */
    java.lang.String getAbis();
    /**
     * <code>optional string abis = 5;</code>
     */
    com.google.protobuf.ByteString
        getAbisBytes();

    // optional string imei = 6;
    /**
     * <code>optional string imei = 6;</code>
     */
    boolean hasImei();
    /**
     * <code>optional string imei = 6;</code>
     */
    java.lang.String getImei();
    /**
     * <code>optional string imei = 6;</code>
     */
    com.google.protobuf.ByteString
        getImeiBytes();

    // optional string imei2 = 7;
    /**
     * <code>optional string imei2 = 7;</code>
     */
    boolean hasImei2();
    /**
     * <code>optional string imei2 = 7;</code>
     */
    java.lang.String getImei2();
    /**
     * <code>optional string imei2 = 7;</code>
     */
    com.google.protobuf.ByteString
        getImei2Bytes();

    // optional string oaid = 8;
    /**
     * <code>optional string oaid = 8;</code>
     */
    boolean hasOaid();
    /**
     * <code>optional string oaid = 8;</code>
     */
    java.lang.String getOaid();
    /**
     * <code>optional string oaid = 8;</code>
     */
    com.google.protobuf.ByteString
        getOaidBytes();

    // optional string mac = 9;
    /**
     * <code>optional string mac = 9;</code>
     */
    boolean hasMac();
    /**
     * <code>optional string mac = 9;</code>
     */
    java.lang.String getMac();
    /**
     * <code>optional string mac = 9;</code>
     */
    com.google.protobuf.ByteString
        getMacBytes();

    // optional string androidId = 10;
    /**
     * <code>optional string androidId = 10;</code>
     */
    boolean hasAndroidId();
    /**
     * <code>optional string androidId = 10;</code>
     */
    java.lang.String getAndroidId();
    /**
     * <code>optional string androidId = 10;</code>
     */
    com.google.protobuf.ByteString
        getAndroidIdBytes();

    // required int32 scrWidth = 11;
    /**
     * <code>required int32 scrWidth = 11;</code>
     */
    boolean hasScrWidth();
    /**
     * <code>required int32 scrWidth = 11;</code>
     */
    int getScrWidth();

    // required int32 scrHeight = 12;
    /**
     * <code>required int32 scrHeight = 12;</code>
     */
    boolean hasScrHeight();
    /**
     * <code>required int32 scrHeight = 12;</code>
     */
    int getScrHeight();

    // optional int32 signal = 13;
    /**
     * <code>optional int32 signal = 13;</code>
     */
    boolean hasSignal();
    /**
     * <code>optional int32 signal = 13;</code>
     */
    int getSignal();

    // required string carrier = 14;
    /**
     * <code>required string carrier = 14;</code>
     */
    boolean hasCarrier();
    /**
     * <code>required string carrier = 14;</code>
     */
    java.lang.String getCarrier();
    /**
     * <code>required string carrier = 14;</code>
     */
    com.google.protobuf.ByteString
        getCarrierBytes();

    // required int32 networkType = 15;
    /**
     * <code>required int32 networkType = 15;</code>
     */
    boolean hasNetworkType();
    /**
     * <code>required int32 networkType = 15;</code>
     */
    int getNetworkType();

    // required int32 timezone = 16;
    /**
     * <code>required int32 timezone = 16;</code>
     */
    boolean hasTimezone();
    /**
     * <code>required int32 timezone = 16;</code>
     */
    int getTimezone();

    // required string language = 17;
    /**
     * <code>required string language = 17;</code>
     */
    boolean hasLanguage();
    /**
     * <code>required string language = 17;</code>
     */
    java.lang.String getLanguage();
    /**
     * <code>required string language = 17;</code>
     */
    com.google.protobuf.ByteString
        getLanguageBytes();

    // optional int32 battery = 18;
    /**
     * <code>optional int32 battery = 18;</code>
     */
    boolean hasBattery();
    /**
     * <code>optional int32 battery = 18;</code>
     */
    int getBattery();

    // required int64 totalRam = 19;
    /**
     * <code>required int64 totalRam = 19;</code>
     */
    boolean hasTotalRam();
    /**
     * <code>required int64 totalRam = 19;</code>
     */
    long getTotalRam();

    // required int64 totalRom = 20;
    /**
     * <code>required int64 totalRom = 20;</code>
     */
    boolean hasTotalRom();
    /**
     * <code>required int64 totalRom = 20;</code>
     */
    long getTotalRom();

    // required string gyro = 21;
    /**
     * <code>required string gyro = 21;</code>
     */
    boolean hasGyro();
    /**
     * <code>required string gyro = 21;</code>
     */
    java.lang.String getGyro();
    /**
     * <code>required string gyro = 21;</code>
     */
    com.google.protobuf.ByteString
        getGyroBytes();

    // required string clientId = 22;
    /**
     * <code>required string clientId = 22;</code>
     */
    boolean hasClientId();
    /**
     * <code>required string clientId = 22;</code>
     */
    java.lang.String getClientId();
    /**
     * <code>required string clientId = 22;</code>
     */
    com.google.protobuf.ByteString
        getClientIdBytes();

    // required string ua = 23;
    /**
     * <code>required string ua = 23;</code>
     */
    boolean hasUa();
    /**
     * <code>required string ua = 23;</code>
     */
    java.lang.String getUa();
    /**
     * <code>required string ua = 23;</code>
     */
    com.google.protobuf.ByteString
        getUaBytes();

    // optional string ip = 24;
    /**
     * <code>optional string ip = 24;</code>
     */
    boolean hasIp();
    /**
     * <code>optional string ip = 24;</code>
     */
    java.lang.String getIp();
    /**
     * <code>optional string ip = 24;</code>
     */
    com.google.protobuf.ByteString
        getIpBytes();

    // optional string afId = 25;
    /**
     * <code>optional string afId = 25;</code>
     */
    boolean hasAfId();
    /**
     * <code>optional string afId = 25;</code>
     */
    java.lang.String getAfId();
    /**
     * <code>optional string afId = 25;</code>
     */
    com.google.protobuf.ByteString
        getAfIdBytes();

    // optional string idfv = 26;
    /**
     * <code>optional string idfv = 26;</code>
     */
    boolean hasIdfv();
    /**
     * <code>optional string idfv = 26;</code>
     */
    java.lang.String getIdfv();
    /**
     * <code>optional string idfv = 26;</code>
     */
    com.google.protobuf.ByteString
        getIdfvBytes();

    // optional string idfa = 27;
    /**
     * <code>optional string idfa = 27;</code>
     */
    boolean hasIdfa();
    /**
     * <code>optional string idfa = 27;</code>
     */
    java.lang.String getIdfa();
    /**
     * <code>optional string idfa = 27;</code>
     */
    com.google.protobuf.ByteString
        getIdfaBytes();

    // optional string gaid = 28;
    /**
     * <code>optional string gaid = 28;</code>
     */
    boolean hasGaid();
    /**
     * <code>optional string gaid = 28;</code>
     */
    java.lang.String getGaid();
    /**
     * <code>optional string gaid = 28;</code>
     */
    com.google.protobuf.ByteString
        getGaidBytes();

    // optional int32 ifHook = 29;
    /**
     * <code>optional int32 ifHook = 29;</code>
     */
    boolean hasIfHook();
    /**
     * <code>optional int32 ifHook = 29;</code>
     */
    int getIfHook();

    // optional int32 ifAdb = 30;
    /**
     * <code>optional int32 ifAdb = 30;</code>
     */
    boolean hasIfAdb();
    /**
     * <code>optional int32 ifAdb = 30;</code>
     */
    int getIfAdb();

    // optional int32 ifRoot = 31;
    /**
     * <code>optional int32 ifRoot = 31;</code>
     */
    boolean hasIfRoot();
    /**
     * <code>optional int32 ifRoot = 31;</code>
     */
    int getIfRoot();

    // optional int32 emulator = 32;
    /**
     * <code>optional int32 emulator = 32;</code>
     */
    boolean hasEmulator();
    /**
     * <code>optional int32 emulator = 32;</code>
     */
    int getEmulator();

    // optional string baid = 33;
    /**
     * <code>optional string baid = 33;</code>
     */
    boolean hasBaid();
    /**
     * <code>optional string baid = 33;</code>
     */
    java.lang.String getBaid();
    /**
     * <code>optional string baid = 33;</code>
     */
    com.google.protobuf.ByteString
        getBaidBytes();

    // optional string appleToken = 34;
    /**
     * <code>optional string appleToken = 34;</code>
     */
    boolean hasAppleToken();
    /**
     * <code>optional string appleToken = 34;</code>
     */
    java.lang.String getAppleToken();
    /**
     * <code>optional string appleToken = 34;</code>
     */
    com.google.protobuf.ByteString
        getAppleTokenBytes();

    // optional int32 firstStart = 35;
    /**
     * <code>optional int32 firstStart = 35;</code>
     */
    boolean hasFirstStart();
    /**
     * <code>optional int32 firstStart = 35;</code>
     */
    int getFirstStart();

    // optional string fingerprintId = 36;
    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    boolean hasFingerprintId();
    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    java.lang.String getFingerprintId();
    /**
     * <code>optional string fingerprintId = 36;</code>
     */
    com.google.protobuf.ByteString
        getFingerprintIdBytes();
  }

  /**
   * Message descriptor for ProtoDevice, assigned once by the static block below and read by both
   * getDescriptor methods.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_ProtoDevice_descriptor;
  /**
   * Reflection accessor table built from the field names below; ensureFieldAccessorsInitialized
   * binds it on first use.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ProtoDevice_fieldAccessorTable;

  /**
   * File-level descriptor, filled in by the static block's assigner callback.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema definition for this message, split into string pieces and handed as-is to
    // the descriptor builder below.
    java.lang.String[] descriptorData = {
      "\n\030proto/orion/device.proto\"\327\004\n\013ProtoDevi" +
      "ce\022\020\n\010platform\030\001 \002(\005\022\r\n\005osVer\030\002 \002(\t\022\r\n\005" +
      "brand\030\003 \002(\t\022\r\n\005model\030\004 \002(\t\022\014\n\004abis\030\005 \001(\t" +
      "\022\014\n\004imei\030\006 \001(\t\022\r\n\005imei2\030\007 \001(\t\022\014\n\004oaid\030\010 " +
      "\001(\t\022\013\n\003mac\030\t \001(\t\022\021\n\tandroidId\030\n \001(\t\022\020\n\b" +
      "scrWidth\030\013 \002(\005\022\021\n\tscrHeight\030\014 \002(\005\022\016\n\006sig" +
      "nal\030\r \001(\005\022\017\n\007carrier\030\016 \002(\t\022\023\n\013networkTy" +
      "pe\030\017 \002(\005\022\020\n\010timezone\030\020 \002(\005\022\020\n\010language\030" +
      "\021 \002(\t\022\017\n\007battery\030\022 \001(\005\022\020\n\010totalRam\030\023 \002(\003" +
      "\022\020\n\010totalRom\030\024 \002(\003\022\014\n\004gyro\030\025 \002(\t\022\020\n\010clien" +
      "tId\030\026 \002(\t\022\n\n\002ua\030\027 \002(\t\022\n\n\002ip\030\030 \001(\t\022\014\n\004afId",
      "\030\031 \001(\t\022\014\n\004idfv\030\032 \001(\t\022\014\n\004idfa\030\033 \001(\t\022\014\n\004ga" +
      "id\030\034 \001(\t\022\016\n\006ifHook\030\035 \001(\005\022\r\n\005ifAdb\030\036 \001(\005\022" +
      "\016\n\006ifRoot\030\037 \001(\005\022\020\n\010emulator\030  \001(\005\022\014\n\004baid" +
      "\030! \001(\t\022\022\n\nappleToken\030\" \001(\t\022\022\n\nfirstStart" +
      "\030# \001(\005\022\025\n\rfingerprintId\030$ \001(\tB#\n\031com.bok" +
      "e.orion.core.protoB\006Device"
    };
    // Callback run once the file descriptor is built, to assign the static descriptor fields.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Stores the root first, because the next statement reads it through getDescriptor.
          descriptor = root;
          // Index 0 is the schema's only message type.
          internal_static_ProtoDevice_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The camel-case names list the 36 fields in field-number order; the accessor table
          // finds each get/set/has method from them by reflection, so renaming an accessor without
          // changing its name here breaks reflective access.
          internal_static_ProtoDevice_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_ProtoDevice_descriptor,
              new java.lang.String[] { "Platform", "OsVer", "Brand", "Model", "Abis", "Imei", "Imei2", "Oaid", "Mac", "AndroidId", "ScrWidth", "ScrHeight", "Signal", "Carrier", "NetworkType", "Timezone", "Language", "Battery", "TotalRam", "TotalRom", "Gyro", "ClientId", "Ua", "Ip", "AfId", "Idfv", "Idfa", "Gaid", "IfHook", "IfAdb", "IfRoot", "Emulator", "Baid", "AppleToken", "FirstStart", "FingerprintId", });
          // No extension registry is returned, since the schema defines no extensions.
          return null;
        }
      };
    // Parses the descriptor data with an empty dependency list, since the schema imports nothing,
    // and then invokes the assigner above.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
