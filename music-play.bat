@echo off
rem music-play 模块: 以项目的类运行 MusicPlayModule (先 mvn compile)
java -cp target\classes cn.cysalor.ai.music.musihome.module.MusicPlayModule
