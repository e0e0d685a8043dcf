#!/bin/sh
# music-play 模块: 以项目的类运行 MusicPlayModule (先 mvn compile)
exec java -cp target/classes cn.cysalor.ai.music.musihome.module.MusicPlayModule
